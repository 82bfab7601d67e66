package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A button and a label under a ConstraintLayout root, fixed once constructed.
 */
public final class ButtonRowBinding {
    public final ConstraintLayout rootLayout;

    public final Button button;

    public final TextView labelText;

    public ButtonRowBinding(ConstraintLayout rootLayout, Button button, TextView labelText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.labelText = labelText;
    }

}
