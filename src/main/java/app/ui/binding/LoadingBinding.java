/*
 * Inflates the loading layout and keeps its root and progress bar; the two text views must exist
 * but are not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import iribgeh.bedwars.R;

public final class LoadingBinding {
    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    public LoadingBinding(ConstraintLayout rootLayout, ProgressBar progressBar, TextView titleText, TextView messageText) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

    public static LoadingBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent and left unattached for the caller to place.
        View view = inflater.inflate(R.layout.loading, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            ProgressBar progressBar = view.findViewById(id = R.id.progress_bar);
            if (progressBar == null) break missing;
            TextView titleText = view.findViewById(id = R.id.splash_name);
            if (titleText == null) break missing;
            // For example, a layout with progress_bar and splash_name but no splash_text stops
            // here, and the message names splash_text.
            TextView messageText = view.findViewById(id = R.id.splash_text);
            if (messageText == null) break missing;
            return new LoadingBinding((ConstraintLayout) view, progressBar, titleText, messageText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
