/*
 * Shows mods as cards in a RecyclerView, in the order of modIds. Each card shows either the mod
 * body or an empty body, chosen by the mod's unlocked flag. onCreateViewHolder inflates the card
 * layout and builds the binding by hand, and it throws if any child view is missing.
 * onBindViewHolder resolves the position's id through modsById, fills in the title and image for
 * unlocked mods, and wraps onModClick in an UnlockedModClickListener for every bound row.
 */
package app.mod.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemUnlockedModBinding
import dev.orange.seventysix.mod.ModData
import iribgeh.bedwars.R
import com.squareup.picasso.Picasso

class UnlockedModAdapter(
    private val modIds: List<Int>,
    private val modsById: Map<Int, ModData>,
    private val onModClick: (ModData) -> Unit
) : RecyclerView.Adapter<UnlockedModAdapter.UnlockedViewHolder>() {

    class UnlockedViewHolder(val binding: ItemUnlockedModBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = modIds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlockedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_unlocked_mod, parent, false)
        // Looks up every child view; the id of the first missing one is reported
        var missingId = R.id.body_empty
        val bodyEmpty = view.findViewById<FrameLayout>(R.id.body_empty)
        if (bodyEmpty != null) {
            missingId = R.id.body_mod
            val bodyMod = view.findViewById<FrameLayout>(R.id.body_mod)
            if (bodyMod != null) {
                missingId = R.id.item_mod_image
                val image = view.findViewById<ImageView>(R.id.item_mod_image)
                if (image != null) {
                    missingId = R.id.item_mod_title
                    val title = view.findViewById<TextView>(R.id.item_mod_title)
                    if (title != null) {
                        val binding =
                            ItemUnlockedModBinding(view as CardView, bodyEmpty, bodyMod, image, title)
                        return UnlockedViewHolder(binding)
                    }
                }
            }
        }
        // The resource name, rather than the raw integer, makes the exception name the view that
        // is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: UnlockedViewHolder, position: Int) {
        // An id with no entry in modsById leaves the row unbound, and no click listener is set.
        val mod = modsById[modIds[position]] ?: return

        // Both bodies get a visibility in each branch because holders are reused. A holder bound
        // earlier to a mod in the other state would otherwise show both bodies or neither.
        if (mod.unlocked) {
            holder.binding.bodyEmpty.visibility = View.GONE
            holder.binding.bodyMod.visibility = View.VISIBLE

            holder.binding.apply {
                itemModTitle.text = mod.title.rendered
                // An empty URL skips Picasso, so the image view keeps whatever it showed before.
                mod.jetpack_featured_media_url.takeIf { it.isNotEmpty() }
                    ?.let { Picasso.get().load(it).into(imageView, null) }
            }
        } else {
            holder.binding.bodyEmpty.visibility = View.VISIBLE
            holder.binding.bodyMod.visibility = View.GONE
        }

        // Locked mods get the listener too, so a tap on an empty card still reaches onModClick.
        holder.binding.root.setOnClickListener(UnlockedModClickListener(onModClick, mod))
    }
}
