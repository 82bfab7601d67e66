/*
 * Holds already-found views of an item header card: the CardView root, a badge, two RecyclerViews,
 * an image, an info button and a title.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemHeaderBinding {
    public final CardView rootCard;

    public final RecyclerView itemDownloadItemRv;

    public final ImageButton itemModInfoBtn;

    public final TextView itemModTitle;

    public final RecyclerView itemAds;

    public final TextView adsBadge;
    public final ImageView itemModImage;

    /**
     * extraText is accepted but not stored, and itemAds and itemDownloadItemRv share a type, so
     * swapping them compiles but binds the wrong list.
     */
    public ItemHeaderBinding(
            CardView rootCard,
            TextView adsBadge,
            RecyclerView itemAds,
            TextView extraText,
            RecyclerView itemDownloadItemRv,
            ImageView itemModImage,
            ImageButton itemModInfoBtn,
            TextView itemModTitle
    ) {
        this.rootCard = rootCard;
        this.adsBadge = adsBadge;
        this.itemAds = itemAds;
        this.itemDownloadItemRv = itemDownloadItemRv;
        this.itemModImage = itemModImage;
        this.itemModInfoBtn = itemModInfoBtn;
        this.itemModTitle = itemModTitle;
    }

}
