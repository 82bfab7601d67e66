package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List screen views, with the top bar kept as its own nested binding.
 */
public final class ScreenListBinding {
    public final TopBarBinding topBar;

    public final Button submitButton;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;
    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The root arrives as layout and is exposed as rootLayout. Every reference is stored without
     * null checks.
     */
    public ScreenListBinding(
            ConstraintLayout layout,
            RecyclerView recyclerView,
            TextView titleText,
            TextView extraText,
            TextView subtitleText,
            Button submitButton,
            TopBarBinding topBar
    ) {
        this.rootLayout = layout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.topBar = topBar;
    }

}
