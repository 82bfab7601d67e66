/*
 * Holds already-found views of a stat card: the CardView root, an image and two texts; the first
 * TextView argument, extraText, is not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class StatCardBinding {
    public final CardView cardRoot;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView imageView;

    public StatCardBinding(
            CardView cardRoot,
            TextView extraText,
            ImageView imageView,
            TextView titleText,
            TextView subtitleText
    ) {
        this.cardRoot = cardRoot;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
