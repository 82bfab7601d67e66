package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Header item views held as final fields, so callers reach them without repeated lookups.
 */
public final class ItemHeaderBinding {
    public final CardView rootCard;

    public final RecyclerView recyclerBottom;

    public final ImageButton actionButton;

    public final TextView subtitleText;

    public final RecyclerView recyclerTop;

    public final TextView titleText;
    public final ImageView iconImage;

    /**
     * Each reference is stored exactly as passed, with no null checks. The two RecyclerView
     * parameters share a type, so swapping them still compiles.
     */
    public ItemHeaderBinding(
            CardView rootCard,
            TextView titleText,
            RecyclerView recyclerTop,
            TextView extraText,
            RecyclerView recyclerBottom,
            ImageView iconImage,
            ImageButton actionButton,
            TextView subtitleText
    ) {
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.recyclerTop = recyclerTop;
        this.recyclerBottom = recyclerBottom;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

}
