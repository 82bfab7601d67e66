package app.mods.ui

import android.app.AlertDialog
import android.widget.Button
import androidx.lifecycle.Observer
import app.mod.adapter.DownloadFileAdapter
import app.ui.binding.ItemHeaderBinding
import dev.orange.seventysix.fragments.OpenModFragment
import iribgeh.bedwars.R

class DownloadStateObserver(
    private val fragment: OpenModFragment,
    private val dialog: AlertDialog,
    private val binding: ItemHeaderBinding,
    private val button: Button
): Observer<DownloadState?> {
    override fun onChanged(state: DownloadState?) {
        // Only DOWNLOAD and FINISH change the dialog
        when (state) {
            DownloadState.DOWNLOAD -> {
                // While downloading the dialog cannot be cancelled, and every download row is
                // disabled.
                dialog.setCancelable(false)
                val recyclerView = binding.itemDownloadItemRv
                // itemDownloadItemRv must already hold a DownloadFileAdapter. A null or different
                // adapter makes this cast throw.
                val downloadAdapter = recyclerView.adapter as DownloadFileAdapter
                downloadAdapter.enabled = false
                // Setting enabled alone leaves rows already shown unchanged. Rebinding all rows
                // makes onBindViewHolder read the new flag.
                downloadAdapter.notifyDataSetChanged()
            }
            DownloadState.FINISH -> {
                // FINISH undoes DOWNLOAD and also relabels the button.
                dialog.setCancelable(true)
                val recyclerView = binding.itemDownloadItemRv
                val downloadAdapter = recyclerView.adapter as DownloadFileAdapter
                downloadAdapter.enabled = true
                downloadAdapter.notifyDataSetChanged()
                button.text = fragment.getString(R.string.open)
            }
            else -> {}
        }
    }
}
