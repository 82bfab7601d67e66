/*
 * Inflates the list fragment layout, checks a header frame, header text, a RecyclerView and a
 * toolbar, and keeps the root, the RecyclerView and a nested ActionBarBinding built from the
 * toolbar. Any null lookup ends in a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import iribgeh.bedwars.R;

public final class FragmentListBinding {
    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ActionBarBinding contentBinding;

    public FragmentListBinding(
            ConstraintLayout rootLayout,
            FrameLayout frameLayout,
            TextView textView,
            RecyclerView recyclerView,
            ActionBarBinding contentBinding
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.contentBinding = contentBinding;
    }

    public static FragmentListBinding inflate(LayoutInflater inflater) {
        // The view is inflated without a parent, so the caller must attach it.
        View view = inflater.inflate(R.layout.fragment_list, null, false);
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            FrameLayout frameLayout = view.findViewById(id = R.id.header_frame);
            if (frameLayout == null) break missing;
            TextView textView = view.findViewById(id = R.id.header_text);
            if (textView == null) break missing;
            RecyclerView recyclerView = view.findViewById(id = R.id.premium_mod_rv);
            if (recyclerView == null) break missing;
            View contentBinding = view.findViewById(id = R.id.toolbar);
            // The toolbar is checked here first; ActionBarBinding.bind then looks inside it and
            // throws its own exception, naming action_bar_back or action_bar_title, if one of
            // those is missing.
            if (contentBinding == null) break missing;
            return new FragmentListBinding((ConstraintLayout) view, frameLayout, textView, recyclerView, ActionBarBinding.bind(contentBinding));
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
