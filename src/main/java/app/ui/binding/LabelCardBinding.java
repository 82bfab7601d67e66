/*
 * Binds a CardView root with its image and title, throwing a NullPointerException that names the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import iribgeh.bedwars.R;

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

    /**
     * The image is checked before the title, so when both are absent the message names
     * item_mod_image; the root must be a CardView or the cast at the end throws
     * ClassCastException.
     */
    public static LabelCardBinding bind(View view) {
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            ImageView imageView = view.findViewById(id = R.id.item_mod_image);
            if (imageView == null) break missing;
            TextView labelText = view.findViewById(id = R.id.item_mod_title);
            if (labelText == null) break missing;
            return new LabelCardBinding((CardView) view, imageView, labelText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
