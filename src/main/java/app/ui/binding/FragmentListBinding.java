package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List fragment root and list, plus a nested action bar binding, all set once.
 */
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

}
