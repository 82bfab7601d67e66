/*
 * Inflates the detail screen layout and keeps its root, the to_premium button, the unlocked list
 * and a nested TopBarBinding. Five ids are looked up in alphabetical order, and the first null
 * stops inflate with a NullPointerException naming it. The banner frame and banner text must exist
 * but are dropped by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import iribgeh.bedwars.R;

public final class ScreenDetailBinding {
    public final Button toPremium;

    public final TopBarBinding topBar;

    public final ConstraintLayout rootLayout;

    public final RecyclerView unlockedModRv;

    public ScreenDetailBinding(ConstraintLayout rootLayout, FrameLayout bannerFrame, TextView bannerText, Button toPremium, TopBarBinding topBar, RecyclerView unlockedModRv) {
        this.rootLayout = rootLayout;
        this.toPremium = toPremium;
        this.topBar = topBar;
        this.unlockedModRv = unlockedModRv;
    }

    public static ScreenDetailBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller adds the view.
        View view = inflater.inflate(R.layout.screen_detail, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            FrameLayout bannerFrame = view.findViewById(id = R.id.banner_frame);
            if (bannerFrame == null) break missing;
            TextView bannerText = view.findViewById(id = R.id.banner_text);
            if (bannerText == null) break missing;
            Button toPremium = view.findViewById(id = R.id.to_premium);
            if (toPremium == null) break missing;
            View topBar = view.findViewById(id = R.id.topbar);
            // Only the topbar container is checked here; TopBarBinding.bind then searches inside
            // it and may throw for topbar_back, topbar_premium or topbar_title, after the unlocked
            // list lookup below has already run.
            if (topBar == null) break missing;
            RecyclerView unlockedModRv = view.findViewById(id = R.id.unlocked_mod_rv);
            if (unlockedModRv == null) break missing;
            return new ScreenDetailBinding((ConstraintLayout) view, bannerFrame, bannerText, toPremium, TopBarBinding.bind(topBar), unlockedModRv);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
