package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid item views held as final fields, each set once.
 */
public final class ItemGridBinding {
    public final CardView rootCard;

    public final TextView titleText;
    public final RecyclerView recyclerView;

    public final ImageView iconImage;

    public final ImageButton closeButton;

    public final TextView labelText;

    public final TextView valueText;

    /**
     * Stored as passed, with no null checks. The TextView parameters share a type, so swapping
     * them compiles yet shows text in the wrong view.
     */
    public ItemGridBinding(
            CardView rootCard,
            TextView titleText,
            RecyclerView recyclerView,
            TextView extraText,
            ImageView iconImage,
            ImageButton closeButton,
            TextView labelText,
            TextView valueText
    ) {
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.labelText = labelText;
        this.valueText = valueText;
    }

}
