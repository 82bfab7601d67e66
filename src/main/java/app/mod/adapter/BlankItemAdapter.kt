/*
 * Fills a RecyclerView with one empty card for each entry in items. The Int values are never read,
 * and only the list size matters.
 */
package app.mod.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardOnlyBinding
import iribgeh.bedwars.R

class BlankItemAdapter(
    private val items: List<Int>
) : RecyclerView.Adapter<BlankItemAdapter.BlankViewHolder>() {
    /**
     * Declared inner, so each holder keeps a reference to its adapter.
     */
    inner class BlankViewHolder(val binding: CardOnlyBinding) :
        RecyclerView.ViewHolder(binding.cardRoot)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BlankViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_blank_item, parent, false)
        val binding = CardOnlyBinding.bind(itemView)
        return BlankViewHolder(binding)
    }

    /**
     * There is nothing to bind, and each card shows the layout as inflated.
     */
    override fun onBindViewHolder(holder: BlankViewHolder, position: Int) {}

    override fun getItemCount(): Int {
        return items.size
    }
}
