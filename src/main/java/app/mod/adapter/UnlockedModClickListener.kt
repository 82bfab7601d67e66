/*
 * Adapts a plain (ModData) -> Unit callback to View.OnClickListener; the clicked view is ignored,
 * so one listener may serve several views.
 */
package app.mod.adapter

import android.view.View
import dev.orange.seventysix.mod.ModData

/**
 * Passes the mod captured at bind time to the callback on every click.
 */
class UnlockedModClickListener(
    private val callback: (ModData) -> Unit, private val mod: ModData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(mod)
    }

}
