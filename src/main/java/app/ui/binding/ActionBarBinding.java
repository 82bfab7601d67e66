package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Exposes the action bar's button as a final field, set once.
 */
public final class ActionBarBinding {
    public final ImageButton button;

    public ActionBarBinding(ConstraintLayout layout, ImageButton button, TextView textView) {
        this.button = button;
    }
}
