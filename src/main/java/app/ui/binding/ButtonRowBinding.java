/*
 * Looks up a button and a label inside a ConstraintLayout row and holds them together with the
 * root; a missing view ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import iribgeh.bedwars.R;

public final class ButtonRowBinding {
    public final ConstraintLayout rootLayout;

    public final Button button;

    public final TextView labelText;

    public ButtonRowBinding(ConstraintLayout rootLayout, Button button, TextView labelText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.labelText = labelText;
    }

    /**
     * The passed view itself is the root and must be a ConstraintLayout; the button is checked
     * before the label, so if both are absent the message names item_download_btn.
     */
    public static ButtonRowBinding bind(View view) {
        // The lookups run in the constructor's order; id names the first view found missing.
        int id;
        missing:
        {
            Button button = view.findViewById(id = R.id.item_download_btn);
            if (button == null) break missing;
            TextView labelText = view.findViewById(id = R.id.item_download_title);
            if (labelText == null) break missing;
            return new ButtonRowBinding((ConstraintLayout) view, button, labelText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
