/*
 * Inflates the list screen layout and keeps its root, free list, loading hint, second page title,
 * to_unlocked button and a nested TopBarBinding. Six ids are checked in alphabetical order, and
 * the first null stops inflate with a NullPointerException naming it. The view at page_title must
 * exist but is not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import iribgeh.bedwars.R;

public final class ScreenListBinding {
    public final TopBarBinding topBar;

    public final Button toUnlocked;

    public final ConstraintLayout rootLayout;

    public final RecyclerView freeModRv;
    public final TextView pageTitle1;

    public final TextView loadingHint;

    /**
     * loadingHint, extraText and pageTitle1 are all TextViews, so swapping them compiles but
     * stores the wrong view; extraText is discarded.
     */
    public ScreenListBinding(
            ConstraintLayout layout,
            RecyclerView freeModRv,
            TextView loadingHint,
            TextView extraText,
            TextView pageTitle1,
            Button toUnlocked,
            TopBarBinding topBar
    ) {
        this.rootLayout = layout;
        this.freeModRv = freeModRv;
        this.loadingHint = loadingHint;
        this.pageTitle1 = pageTitle1;
        this.toUnlocked = toUnlocked;
        this.topBar = topBar;
    }

    public static ScreenListBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.screen_list, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            RecyclerView freeModRv = view.findViewById(id = R.id.free_mod_rv);
            if (freeModRv == null) break missing;
            TextView loadingHint = view.findViewById(id = R.id.loading_hint);
            if (loadingHint == null) break missing;
            // page_title is checked before page_title1, so with both missing the message names
            // page_title.
            TextView extraText = view.findViewById(id = R.id.page_title);
            if (extraText == null) break missing;
            TextView pageTitle1 = view.findViewById(id = R.id.page_title1);
            if (pageTitle1 == null) break missing;
            Button toUnlocked = view.findViewById(id = R.id.to_unlocked);
            if (toUnlocked == null) break missing;
            View topBar = view.findViewById(id = R.id.topbar);
            if (topBar == null) break missing;
            // TopBarBinding.bind runs last, after every outer lookup has passed, and throws its
            // own exception for a missing child of the top bar.
            return new ScreenListBinding((ConstraintLayout) view, freeModRv, loadingHint, extraText, pageTitle1, toUnlocked, TopBarBinding.bind(topBar));
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
