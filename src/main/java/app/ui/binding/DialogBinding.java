package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import iribgeh.bedwars.R;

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

    public static DialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            FrameLayout frameLayout = (FrameLayout) view.findViewById(id = R.id.mod_page_banner);
            if (frameLayout == null) break missing;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id = R.id.mod_page_body);
            if (linearLayout == null) break missing;
            TextView titleText = (TextView) view.findViewById(id = R.id.mod_page_content);
            if (titleText == null) break missing;
            ImageView iconLeft = (ImageView) view.findViewById(id = R.id.mod_page_image);
            if (iconLeft == null) break missing;
            CardView cardView = (CardView) view.findViewById(id = R.id.mod_page_image_card);
            if (cardView == null) break missing;
            ImageView iconRight = (ImageView) view.findViewById(id = R.id.mod_page_image_top);
            if (iconRight == null) break missing;
            Button confirmButton = (Button) view.findViewById(id = R.id.mod_page_install_btn);
            if (confirmButton == null) break missing;
            TextView messageText = (TextView) view.findViewById(id = R.id.mod_page_timer);
            if (messageText == null) break missing;
            LinearLayout footerLayout = (LinearLayout) view.findViewById(id = R.id.mod_page_timer_wrapper);
            if (footerLayout == null) break missing;
            TextView captionText = (TextView) view.findViewById(id = R.id.mod_page_title);
            if (captionText == null) break missing;
            TextView detailText = (TextView) view.findViewById(id = R.id.mod_page_unlocked_text);
            if (detailText == null) break missing;
            return new DialogBinding((ConstraintLayout) view, frameLayout, linearLayout, titleText, iconLeft, cardView, iconRight,
                    confirmButton, messageText, footerLayout, captionText, detailText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
