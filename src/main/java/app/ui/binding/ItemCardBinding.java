/*
 * Inflates the item card layout and binds its seven child views plus the CardView root. Lookups
 * run in alphabetical order of the ids, matching the constructor's parameters, and the first null
 * stops inflate with a NullPointerException naming that id. The view at item_mod_unlocked must be
 * present, but the constructor discards it, so only six children are exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import iribgeh.bedwars.R;

public final class ItemCardBinding {
    public final TextView itemModTitle;

    public final RecyclerView itemAds;

    public final CardView rootCard;

    public final ImageButton itemModInfoBtn;

    public final Button itemModInstallBtn;

    public final TextView adsBadge;
    public final ImageView itemModImage;

    /**
     * adsBadge, itemModTitle and extraText are all TextViews, so swapping their arguments still
     * compiles but stores the wrong view.
     */
    public ItemCardBinding(
            CardView rootCard,
            TextView adsBadge,
            RecyclerView itemAds,
            ImageView itemModImage,
            ImageButton itemModInfoBtn,
            Button itemModInstallBtn,
            TextView itemModTitle,
            TextView extraText
    ) {
        this.rootCard = rootCard;
        this.adsBadge = adsBadge;
        this.itemAds = itemAds;
        this.itemModImage = itemModImage;
        this.itemModInfoBtn = itemModInfoBtn;
        this.itemModInstallBtn = itemModInstallBtn;
        this.itemModTitle = itemModTitle;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller places the returned card.
        View view = inflater.inflate(R.layout.item_card, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            TextView adsBadge = view.findViewById(id = R.id.ads_badge);
            if (adsBadge == null) break missing;
            RecyclerView itemAds = view.findViewById(id = R.id.item_ads);
            if (itemAds == null) break missing;
            ImageView itemModImage = view.findViewById(id = R.id.item_mod_image);
            if (itemModImage == null) break missing;
            ImageButton itemModInfoBtn = view.findViewById(id = R.id.item_mod_info_btn);
            if (itemModInfoBtn == null) break missing;
            Button itemModInstallBtn = view.findViewById(id = R.id.item_mod_install_btn);
            if (itemModInstallBtn == null) break missing;
            TextView itemModTitle = view.findViewById(id = R.id.item_mod_title);
            if (itemModTitle == null) break missing;
            // If only this view is absent, the six lookups before it succeed and the message names
            // item_mod_unlocked.
            TextView extraText = view.findViewById(id = R.id.item_mod_unlocked);
            if (extraText == null) break missing;
            // Casting the root to CardView throws ClassCastException if the layout's top view is
            // another type.
            return new ItemCardBinding((CardView) view, adsBadge, itemAds, itemModImage, itemModInfoBtn, itemModInstallBtn, itemModTitle, extraText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
