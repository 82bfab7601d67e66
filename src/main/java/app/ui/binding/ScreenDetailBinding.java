package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import iribgeh.bedwars.R;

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

    public static ScreenDetailBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.screen_detail, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            FrameLayout frameLayout = (FrameLayout) view.findViewById(id = R.id.banner_frame);
            if (frameLayout == null) break missing;
            TextView textView = (TextView) view.findViewById(id = R.id.banner_text);
            if (textView == null) break missing;
            Button actionButton = (Button) view.findViewById(id = R.id.to_premium);
            if (actionButton == null) break missing;
            View topBar = view.findViewById(id = R.id.topbar);
            if (topBar == null) break missing;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id = R.id.unlocked_mod_rv);
            if (recyclerView == null) break missing;
            return new ScreenDetailBinding((ConstraintLayout) view, frameLayout, textView, actionButton, TopBarBinding.bind(topBar), recyclerView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
