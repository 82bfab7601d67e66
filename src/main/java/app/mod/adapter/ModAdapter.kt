/*
 * Shows ModData entries as labelled image cards and reports taps through callback. Binding a row
 * sets its title and marks the mod unlocked. It loads the featured image with Picasso when the URL
 * is non-empty, and attaches a ModClickListener for that mod.
 */
package app.mod.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelCardBinding
import dev.orange.seventysix.mod.ModData
import iribgeh.bedwars.R
import com.squareup.picasso.Picasso

class ModAdapter(
    private val mods: List<ModData>,
    private val callback: (ModData) -> Unit
) : RecyclerView.Adapter<ModAdapter.ModViewHolder>() {
    inner class ModViewHolder(val binding: LabelCardBinding) :
        RecyclerView.ViewHolder(binding.cardRoot)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ModViewHolder(
        LabelCardBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_available_mod, parent, false)
        )
    )

    override fun onBindViewHolder(holder: ModViewHolder, position: Int) {
        val mod = mods[position]
        holder.binding.labelText.text = mod.title.rendered
        /**
         * This changes the shared ModData itself. Every mod bound here counts as unlocked for any
         * code holding the same object.
         */
        mod.unlocked = true
        if (mod.jetpack_featured_media_url.isNotEmpty()) {
            Picasso.get().load(mod.jetpack_featured_media_url).into(
                holder.binding.imageView, null)
        }
        holder.binding.cardRoot.setOnClickListener(ModClickListener(callback, mod))
    }

    override fun getItemCount(): Int {
        return mods.size
    }
}
