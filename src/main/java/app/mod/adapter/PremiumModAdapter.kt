/*
 * Shows mods as cards in a RecyclerView, in the order of modIds, with each id resolved through
 * modsById. onCreateViewHolder inflates the card layout and builds the binding by hand, and it
 * throws if any child view is missing. onBindViewHolder fills in the title and image, then starts
 * a ModUnlockTimer from the milliseconds left until the mod's unlockTime. It also wires the card
 * click to onModClick.
 */
package app.mod.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPremiumModBinding
import dev.orange.seventysix.mod.ModData
import iribgeh.bedwars.R
import java.util.Calendar
import com.squareup.picasso.Picasso

class PremiumModAdapter(
    private val modIds: List<Int>,
    private val modsById: Map<Int, ModData>,
    private val onModClick: (ModData) -> Unit
) : RecyclerView.Adapter<PremiumModAdapter.PremiumViewHolder>() {

    class PremiumViewHolder(val binding: ItemPremiumModBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = modIds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_premium_mod, parent, false)
        // Looks up every child view; the id of the first missing one is reported
        var missingId = R.id.item_mod_badge
        val badge = view.findViewById<TextView>(R.id.item_mod_badge)
        if (badge != null) {
            missingId = R.id.item_mod_image
            val image = view.findViewById<ImageView>(R.id.item_mod_image)
            if (image != null) {
                missingId = R.id.item_mod_timer
                val timer = view.findViewById<TextView>(R.id.item_mod_timer)
                if (timer != null) {
                    missingId = R.id.item_mod_title
                    val title = view.findViewById<TextView>(R.id.item_mod_title)
                    if (title != null) {
                        // The layout's root must be a CardView, or this cast throws
                        // ClassCastException.
                        val binding = ItemPremiumModBinding(view as CardView, badge, image, timer, title)
                        return PremiumViewHolder(binding)
                    }
                }
            }
        }
        // The resource name, rather than the raw integer, makes the exception name the view that
        // is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: PremiumViewHolder, position: Int) {
        // An id with no entry in modsById leaves the row unbound, so it gets no text, no timer and
        // no click listener.
        val mod = modsById[modIds[position]] ?: return

        holder.binding.apply {
            itemModTitle.text = mod.title.rendered
            // An empty URL skips Picasso, so the image view keeps whatever it showed before.
            mod.jetpack_featured_media_url.takeIf { it.isNotEmpty() }
                ?.let { Picasso.get().load(it).into(imageView, null) }
        }

        // The result is negative once the unlock time has passed. For example, an unlockTime 5000
        // ms ahead gives 5000.
        val timer: Long = mod.unlockTime - Calendar.getInstance().timeInMillis
        ModUnlockTimer(holder, mod, timer, 1000L).start()

        holder.binding.root.setOnClickListener(
            ModDetailClickListener(
                onModClick,
                mod
            )
        )
    }
}
