/*
 * Inflates the dialog layout and gathers its views into one holder. inflate looks up eleven ids in
 * alphabetical order, matching the constructor's parameters after the root, and stops at the first
 * null, throwing a NullPointerException that names that id. The banner frame, body layout and
 * image card must exist but are dropped by the constructor; the other eight views and the root are
 * kept as public fields.
 */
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

public final class DialogBinding {
    public final Button modPageInstallBtn;

    public final LinearLayout modPageTimerWrapper;

    public final ConstraintLayout rootLayout;

    public final ImageView modPageImageTop;

    public final ImageView modPageImage;

    public final TextView modPageTimer;

    public final TextView modPageTitle;

    public final TextView modPageUnlockedText;

    public final TextView modPageContent;

    /**
     * Argument order differs from field order. Arguments of the same type can be swapped and still
     * compile, but then bind the wrong view: modPageImage and modPageImageTop, the two
     * LinearLayouts, or the four TextViews.
     */
    public DialogBinding(
            ConstraintLayout layout,
            FrameLayout frameLayout,
            LinearLayout linearLayout,
            TextView modPageContent,
            ImageView modPageImage,
            CardView cardView,
            ImageView modPageImageTop,
            Button modPageInstallBtn,
            TextView modPageTimer,
            LinearLayout modPageTimerWrapper,
            TextView modPageTitle,
            TextView modPageUnlockedText
    ) {
        this.rootLayout = layout;
        this.modPageContent = modPageContent;
        this.modPageImage = modPageImage;
        this.modPageImageTop = modPageImageTop;
        this.modPageInstallBtn = modPageInstallBtn;
        this.modPageTimer = modPageTimer;
        this.modPageTimerWrapper = modPageTimerWrapper;
        this.modPageTitle = modPageTitle;
        this.modPageUnlockedText = modPageUnlockedText;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's own layout parameters from the XML
        // are not applied, and the returned view is not attached anywhere.
        View view = inflater.inflate(R.layout.dialog, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            FrameLayout frameLayout = view.findViewById(id = R.id.mod_page_banner);
            if (frameLayout == null) break missing;
            LinearLayout linearLayout = view.findViewById(id = R.id.mod_page_body);
            if (linearLayout == null) break missing;
            TextView modPageContent = view.findViewById(id = R.id.mod_page_content);
            if (modPageContent == null) break missing;
            ImageView modPageImage = view.findViewById(id = R.id.mod_page_image);
            if (modPageImage == null) break missing;
            // The card is only checked for presence; if it is missing, id still holds
            // mod_page_image_card when control leaves the block, so the message names that view.
            CardView cardView = view.findViewById(id = R.id.mod_page_image_card);
            if (cardView == null) break missing;
            ImageView modPageImageTop = view.findViewById(id = R.id.mod_page_image_top);
            if (modPageImageTop == null) break missing;
            Button modPageInstallBtn = view.findViewById(id = R.id.mod_page_install_btn);
            if (modPageInstallBtn == null) break missing;
            TextView modPageTimer = view.findViewById(id = R.id.mod_page_timer);
            if (modPageTimer == null) break missing;
            LinearLayout modPageTimerWrapper = view.findViewById(id = R.id.mod_page_timer_wrapper);
            if (modPageTimerWrapper == null) break missing;
            TextView modPageTitle = view.findViewById(id = R.id.mod_page_title);
            if (modPageTitle == null) break missing;
            TextView modPageUnlockedText = view.findViewById(id = R.id.mod_page_unlocked_text);
            if (modPageUnlockedText == null) break missing;
            // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException
            // before any binding is built.
            return new DialogBinding((ConstraintLayout) view, frameLayout, linearLayout, modPageContent, modPageImage, cardView, modPageImageTop,
                    modPageInstallBtn, modPageTimer, modPageTimerWrapper, modPageTitle, modPageUnlockedText);
        }
        // For example, if only mod_page_timer is absent, the seven lookups before it succeed, id
        // is left at R.id.mod_page_timer, and the message ends with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
