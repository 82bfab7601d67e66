/*
 * On click, closes the dialog and opens the mod page unless the fragment's state is DOWNLOAD,
 * INSTALL or CHECK. In those states the tap does nothing, while a null state lets it through.
 */
package app.mods.ui

import android.app.AlertDialog
import android.view.View
import dev.orange.seventysix.fragments.OpenModFragment
import dev.orange.seventysix.mod.ModData

class OpenModClickListener(
    private val fragment: OpenModFragment,
    private val dialog: AlertDialog,
    private val mod: ModData
) : View.OnClickListener {
    override fun onClick(p0: View) {
        val state = fragment.state.value
        if (state != DownloadState.DOWNLOAD && state != DownloadState.INSTALL && state != DownloadState.CHECK) {
            dialog.dismiss()
            OpenModFragment.openModPage(fragment, mod)
        }
    }
}
