package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Dialog views held as final fields, assigned once with no null checks.
 */
public final class DialogBinding {
    public final Button confirmButton;

    public final LinearLayout footerLayout;

    public final ConstraintLayout rootLayout;

    public final ImageView iconRight;

    public final ImageView iconLeft;

    public final TextView messageText;

    public final TextView captionText;

    public final TextView detailText;

    public final TextView titleText;

    /**
     * Argument order differs from field order. Arguments of the same type can be swapped and still
     * compile, but then bind the wrong view: iconLeft and iconRight, the two LinearLayouts, or the
     * four TextViews.
     */
    public DialogBinding(
            ConstraintLayout layout,
            FrameLayout frameLayout,
            LinearLayout linearLayout,
            TextView titleText,
            ImageView iconLeft,
            CardView cardView,
            ImageView iconRight,
            Button confirmButton,
            TextView messageText,
            LinearLayout footerLayout,
            TextView captionText,
            TextView detailText
    ) {
        this.rootLayout = layout;
        this.titleText = titleText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.footerLayout = footerLayout;
        this.captionText = captionText;
        this.detailText = detailText;
    }

}
