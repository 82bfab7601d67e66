/*
 * Shows each AdsAppData as an image card in a RecyclerView and reports taps through callback.
 * Every bind loads that ad's image with Picasso. It also attaches a new AdsClickListener holding
 * the ad, so a recycled view reports the ad it currently shows.
 */
package app.mod.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageCardBinding
import dev.orange.seventysix.ads.AdsAppData
import iribgeh.bedwars.R
import com.squareup.picasso.Picasso

class AdsAdapter(
    private val ads: List<AdsAppData>,
    private val callback: (AdsAppData) -> Unit
) : RecyclerView.Adapter<AdsAdapter.AdsViewHolder>() {
    class AdsViewHolder(val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.cardRoot)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ads_app, parent, false)
        val binding = ImageCardBinding.bind(itemView)
        return AdsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AdsViewHolder, position: Int) {
        val ad = ads[position]
        // An ad with a null or empty img skips the Picasso load entirely.
        if (!ad.img.isNullOrEmpty()) {
            Picasso.get().load(ad.img).into(holder.binding.imageView, null)
        }
        holder.binding.cardRoot.setOnClickListener(AdsClickListener(callback, ad))
    }

    override fun getItemCount(): Int {
        return ads.size
    }
}
