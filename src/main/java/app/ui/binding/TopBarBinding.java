/*
 * Binds a top bar's back button, premium button and title inside a ConstraintLayout, throwing a
 * NullPointerException that names the first missing id; the root is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import iribgeh.bedwars.R;

public final class TopBarBinding {
    public final ImageButton backButton;
    public final ImageButton premiumButton;
    public final TextView titleText;

    public TopBarBinding(
            ConstraintLayout rootLayout,
            ImageButton backButton,
            ImageButton premiumButton,
            TextView titleText
    ) {
        this.backButton = backButton;
        this.premiumButton = premiumButton;
        this.titleText = titleText;
    }

    /**
     * Nested ifs stand in for a labelled block: id always holds the lookup that last ran, so
     * falling through to the throw names the one that returned null.
     */
    public static TopBarBinding bind(View view) {
        int id;
        ImageButton backButton = view.findViewById(id = R.id.topbar_back);
        if (backButton != null) {
            ImageButton premiumButton = view.findViewById(id = R.id.topbar_premium);
            if (premiumButton != null) {
                TextView textView = view.findViewById(id = R.id.topbar_title);
                if (textView != null) {
                    // The view must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new TopBarBinding((ConstraintLayout)view, backButton, premiumButton, textView);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
