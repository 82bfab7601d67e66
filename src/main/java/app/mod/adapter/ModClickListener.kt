/*
 * Click listener that passes its fixed mod to the callback on every click.
 */
package app.mod.adapter

import android.view.View
import dev.orange.seventysix.mod.ModData

class ModClickListener(
    private val callback: (ModData) -> Unit,
    private val mod: ModData
): View.OnClickListener {
    override fun onClick(view: View?) {
        callback(mod)
    }
}
