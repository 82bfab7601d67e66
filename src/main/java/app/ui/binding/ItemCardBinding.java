package app.ui.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Card item views held as final fields, each set once.
 */
public final class ItemCardBinding {
    public final TextView subtitleText;

    public final RecyclerView listView;

    public final CardView rootCard;

    public final ImageButton menuButton;

    public final Button actionButton;

    public final TextView titleText;
    public final ImageView iconImage;

    /**
     * References are stored as passed, with no null checks. The TextView parameters share a type,
     * so a swapped argument compiles yet binds the wrong view.
     */
    public ItemCardBinding(
            CardView rootCard,
            TextView titleText,
            RecyclerView listView,
            ImageView iconImage,
            ImageButton menuButton,
            Button actionButton,
            TextView subtitleText,
            TextView extraText
    ) {
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.listView = listView;
        this.iconImage = iconImage;
        this.menuButton = menuButton;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

}
