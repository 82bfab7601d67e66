/*
 * On click, passes its file and the button from the holder's binding to the callback.
 */
package app.mod.adapter

import android.view.View
import android.widget.Button
import dev.orange.seventysix.mod.DownloadFile

class DownloadClickListener(
    private val holder: DownloadFileAdapter.DownloadViewHolder,
    private val callback: (DownloadFile, Button) -> Unit,
    private val file: DownloadFile
): View.OnClickListener {
    override fun onClick(p0: View) {
        callback(file, holder.binding.button)
    }
}
