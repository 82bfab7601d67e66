package app.ui.binding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * A card and its single image, both final and set once.
 */
public final class ImageCardBinding {
    public final CardView cardRoot;

    public final ImageView imageView;

    public ImageCardBinding(
            CardView cardRoot,
            ImageView imageView
    ) {
        this.cardRoot = cardRoot;
        this.imageView = imageView;
    }

}
