/*
 * Holds the views of one premium mod row in public final fields, filled once by the constructor
 * from views the caller has already found.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A premium mod row: the card, its image, its countdown label and its title, each set once.
 */
public final class ItemPremiumModBinding {
    public final CardView root;

    public final ImageView imageView;

    public final TextView labelText;

    public final TextView itemModTitle;

    public ItemPremiumModBinding(
            CardView root,
            TextView badgeText,
            ImageView imageView,
            TextView labelText,
            TextView itemModTitle
    ) {
        this.root = root;
        this.imageView = imageView;
        this.labelText = labelText;
        this.itemModTitle = itemModTitle;
    }

}
