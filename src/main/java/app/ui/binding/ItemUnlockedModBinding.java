/*
 * Holds the views of one unlocked mod row in public final fields, in constructor order: the root
 * card, two FrameLayout bodies, the image and the title.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * An unlocked mod row: the card with its empty body and its mod body, the image and the title.
 */
public final class ItemUnlockedModBinding {
    public final CardView root;

    public final FrameLayout bodyEmpty;

    public final FrameLayout bodyMod;

    public final ImageView imageView;

    public final TextView itemModTitle;

    /**
     * Stores each argument as given, so the caller must pass views from the same inflated row.
     */
    public ItemUnlockedModBinding(
            CardView root,
            FrameLayout bodyEmpty,
            FrameLayout bodyMod,
            ImageView imageView,
            TextView itemModTitle
    ) {
        this.root = root;
        this.bodyEmpty = bodyEmpty;
        this.bodyMod = bodyMod;
        this.imageView = imageView;
        this.itemModTitle = itemModTitle;
    }

}
