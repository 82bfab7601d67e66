package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root and progress bar of a loading layout, each set once.
 */
public final class LoadingBinding {
    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    public LoadingBinding(ConstraintLayout rootLayout, ProgressBar progressBar, TextView titleText, TextView messageText) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }
}
