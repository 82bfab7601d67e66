/*
 * Lists DownloadFile entries as rows with a title and a button. A button tap reports the file and
 * that button through callback.
 */
package app.mod.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonRowBinding
import dev.orange.seventysix.mod.DownloadFile
import iribgeh.bedwars.R

class DownloadFileAdapter(
    private val files: List<DownloadFile>,
    private val callback: (DownloadFile, Button) -> Unit
) : RecyclerView.Adapter<DownloadFileAdapter.DownloadViewHolder>() {
    /**
     * One flag shared by every row. It is only read in onBindViewHolder, so a change shows after
     * the rows are rebound, for example by notifyDataSetChanged.
     */
    var enabled = true

    class DownloadViewHolder(val binding: ButtonRowBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_download_file, parent, false)
        return DownloadViewHolder(ButtonRowBinding.bind(itemView))
    }
    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        val file = files[position]
        holder.binding.button.isEnabled = enabled
        holder.binding.labelText.text = file.title
        holder.binding.button.setOnClickListener(DownloadClickListener(holder, callback, file))
    }
    override fun getItemCount() = files.size
}
