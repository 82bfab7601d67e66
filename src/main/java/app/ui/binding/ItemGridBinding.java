/*
 * Inflates the item grid layout and binds its children with the CardView root. Seven ids are
 * looked up in alphabetical order, matching the constructor, and the first null stops inflate with
 * a NullPointerException naming it. The hint text at item_mod_hint is required yet discarded by
 * the constructor; the view at item_mod_timer is kept as labelText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import iribgeh.bedwars.R;

public final class ItemGridBinding {
    public final CardView rootCard;

    public final TextView adsBadge;
    public final RecyclerView itemAds;

    public final ImageView itemModImage;

    public final ImageButton itemModInfoBtn;

    public final TextView labelText;

    public final TextView itemModTitle;

    /**
     * Four parameters are TextViews (adsBadge, extraText, labelText, itemModTitle), so misordered
     * arguments compile but bind the wrong fields.
     */
    public ItemGridBinding(
            CardView rootCard,
            TextView adsBadge,
            RecyclerView itemAds,
            TextView extraText,
            ImageView itemModImage,
            ImageButton itemModInfoBtn,
            TextView labelText,
            TextView itemModTitle
    ) {
        this.rootCard = rootCard;
        this.adsBadge = adsBadge;
        this.itemAds = itemAds;
        this.itemModImage = itemModImage;
        this.itemModInfoBtn = itemModInfoBtn;
        this.labelText = labelText;
        this.itemModTitle = itemModTitle;
    }

    public static ItemGridBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the view to its container.
        View view = inflater.inflate(R.layout.item_grid, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            TextView adsBadge = view.findViewById(id = R.id.ads_badge);
            if (adsBadge == null) break missing;
            RecyclerView itemAds = view.findViewById(id = R.id.item_ads);
            if (itemAds == null) break missing;
            // Checked only for presence; a missing hint yields a message naming item_mod_hint
            // after ads_badge and item_ads were found.
            TextView extraText = view.findViewById(id = R.id.item_mod_hint);
            if (extraText == null) break missing;
            ImageView itemModImage = view.findViewById(id = R.id.item_mod_image);
            if (itemModImage == null) break missing;
            ImageButton itemModInfoBtn = view.findViewById(id = R.id.item_mod_info_btn);
            if (itemModInfoBtn == null) break missing;
            TextView labelText = view.findViewById(id = R.id.item_mod_timer);
            if (labelText == null) break missing;
            TextView itemModTitle = view.findViewById(id = R.id.item_mod_title);
            if (itemModTitle == null) break missing;
            // The root must be a CardView, or this cast throws ClassCastException.
            return new ItemGridBinding((CardView) view, adsBadge, itemAds, extraText, itemModImage, itemModInfoBtn, labelText, itemModTitle);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
