/*
 * Finds the back button and title inside an action-bar ConstraintLayout and keeps only the button,
 * failing with a NullPointerException that names the first missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import iribgeh.bedwars.R;

public final class ActionBarBinding {
    public final ImageButton button;

    /**
     * The layout and title are required by bind but not stored.
     */
    public ActionBarBinding(ConstraintLayout layout, ImageButton button, TextView textView) {
        this.button = button;
    }

    public static ActionBarBinding bind(View view) {
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            ImageButton button = view.findViewById(id = R.id.action_bar_back);
            if (button == null) break missing;
            TextView textView = view.findViewById(id = R.id.action_bar_title);
            if (textView == null) break missing;
            // If the root is not a ConstraintLayout, this cast throws ClassCastException.
            return new ActionBarBinding((ConstraintLayout) view, button, textView);
        }
        // getResourceName gives the full entry name for the id left by the failed lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
