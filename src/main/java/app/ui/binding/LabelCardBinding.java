package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A card with an image and a label, all three final and assigned once.
 */
public final class LabelCardBinding {
    public final TextView labelText;

    public final CardView cardRoot;
    public final ImageView imageView;

    public LabelCardBinding(
            CardView cardRoot,
            ImageView imageView,
            TextView labelText
    ) {
        this.cardRoot = cardRoot;
        this.imageView = imageView;
        this.labelText = labelText;
    }

}
