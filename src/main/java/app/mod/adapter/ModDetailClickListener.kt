/*
 * On every click, passes the mod given at construction to the callback.
 */
package app.mod.adapter

import android.view.View
import dev.orange.seventysix.mod.ModData

class ModDetailClickListener(
    private val callback: (ModData) -> Unit,
    private val mod: ModData
): View.OnClickListener {
    override fun onClick(p0: View) {
        callback(mod)
    }
}
