/*
 * Used as a no-argument function, it records the file name on the fragment, then re-enables the
 * button with the install label; the fragment must still be attached, since getString needs its
 * context.
 */
package app.mods.ui

import android.widget.Button
import dev.orange.seventysix.fragments.OpenModFragment
import iribgeh.bedwars.R

class DownloadCompleteCallback(
    private val fragment: OpenModFragment,
    private val fileName: String,
    private val button: Button
) : () -> Unit {

    /**
     * Runs when the download completes. It stores the file name so a later FINISH click can match
     * and open it.
     */
    override fun invoke() {
        fragment.statusText = fileName
        button.isEnabled = true
        button.text = fragment.getString(R.string.start_install_btn)
    }
}
