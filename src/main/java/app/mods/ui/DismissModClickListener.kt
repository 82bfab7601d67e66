/*
 * On click, closes the dialog first and then calls OpenModFragment.openModPage for the mod. It
 * does not check any download state.
 */
package app.mods.ui

import android.app.AlertDialog
import android.view.View
import dev.orange.seventysix.fragments.OpenModFragment
import dev.orange.seventysix.mod.ModData

class DismissModClickListener(
    private val fragment: OpenModFragment,
    private val dialog: AlertDialog,
    private val mod: ModData
): View.OnClickListener {
    override fun onClick(p0: View) {
        dialog.dismiss()
        OpenModFragment.openModPage(fragment, mod)
    }
}
