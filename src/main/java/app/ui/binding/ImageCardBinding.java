/*
 * Binds a CardView and the single image inside it, throwing a NullPointerException naming
 * ads_image if that image is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import iribgeh.bedwars.R;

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

    public static ImageCardBinding bind(View view) {
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            ImageView imageView = view.findViewById(id = R.id.ads_image);
            if (imageView == null) break missing;
            // The passed view is the root itself and must be a CardView, otherwise this cast
            // throws ClassCastException.
            return new ImageCardBinding((CardView) view, imageView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
