/*
 * Each progress emission rewrites the button label as the fragment's downloading text, a space,
 * the progress value and a percent sign.
 */
package app.mods.ui

import android.widget.Button
import app.task.DownloadProgress
import dev.orange.seventysix.fragments.OpenModFragment

class DownloadProgressListener(
    private val fragment: OpenModFragment,
    private val button: Button
) : (DownloadProgress) -> Unit {

    override fun invoke(progress: DownloadProgress) {
        button.text = "${fragment.downloadingText} $progress%"
    }

}
