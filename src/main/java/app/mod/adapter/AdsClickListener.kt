/*
 * Click listener that passes its fixed ad to the callback on every click.
 */
package app.mod.adapter

import android.view.View
import dev.orange.seventysix.ads.AdsAppData

class AdsClickListener(
    private val callback: (AdsAppData) -> Unit,
    private val ad: AdsAppData
): View.OnClickListener {
    override fun onClick(view: View?) {
        callback(ad)
    }
}
