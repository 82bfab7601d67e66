package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import iribgeh.bedwars.R;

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

    public static ScreenListBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.screen_list, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id = R.id.free_mod_rv);
            if (recyclerView == null) break missing;
            TextView titleText = (TextView) view.findViewById(id = R.id.loading_hint);
            if (titleText == null) break missing;
            TextView extraText = (TextView) view.findViewById(id = R.id.page_title);
            if (extraText == null) break missing;
            TextView subtitleText = (TextView) view.findViewById(id = R.id.page_title1);
            if (subtitleText == null) break missing;
            Button submitButton = (Button) view.findViewById(id = R.id.to_unlocked);
            if (submitButton == null) break missing;
            View topBar = view.findViewById(id = R.id.topbar);
            if (topBar == null) break missing;
            return new ScreenListBinding((ConstraintLayout) view, recyclerView, titleText, extraText, subtitleText, submitButton, TopBarBinding.bind(topBar));
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
