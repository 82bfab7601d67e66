package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Detail screen views, with the top bar as a nested TopBarBinding. References are stored as
 * passed, without null checks.
 */
public final class ScreenDetailBinding {
    public final Button actionButton;

    public final TopBarBinding topBar;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public ScreenDetailBinding(ConstraintLayout rootLayout, FrameLayout frameLayout, TextView textView, Button actionButton, TopBarBinding topBar, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.topBar = topBar;
        this.recyclerView = recyclerView;
    }

}
