// Stand-in for the Tooltip class of the tooltip library, which no registry here serves, not the
// real library: a PopupWindow holding a TextView, shown to the right of an anchor view.
package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.DeferredStateRunnable;

/**
 * Shown by show, hidden by hide (after showDuration ms, on a tap on the tooltip, or on a touch
 * outside when i). M runs when shown, K when hidden, L on a tap. v is set once it has been hidden,
 * after which show does nothing.
 */
public class Tooltip {
    public Function0<Unit> M = () -> Unit.INSTANCE;
    public Function0<Unit> K = () -> Unit.INSTANCE;
    public Function0<Unit> L = () -> Unit.INSTANCE;
    public boolean v;

    private final Builder builder;
    private PopupWindow popup;

    /** Side of the anchor the tooltip is shown on. */
    public enum Gravity {
        /**
         * Only RIGHT exists in this stub, and show places the popup at the anchor's right whatever
         * gravity it is given. The real library's Gravity also has LEFT, TOP, BOTTOM and CENTER.
         */
        RIGHT
    }

    /**
     * g makes the popup focusable, i hides it on a touch outside. The anchor given to anchor(View)
     * is where "hidden" (v) is posted.
     */
    public static class Builder {
        public CharSequence text;
        public boolean g;
        public boolean i;
        public long showDuration;

        private final Context context;
        private View anchor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Tooltip create() {
            return new Tooltip(this);
        }
    }

    private Tooltip(Builder builder) {
        this.builder = builder;
    }

    /** Shows the text beside anchor; fit keeps the popup within the screen. */
    public void show(View anchor, Gravity gravity, boolean fit) {
        if (v || (popup != null && popup.isShowing())) {
            return;
        }
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC333333);
        int pad = (int) (8 * builder.context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setOnClickListener(view -> {
            L.invoke();
            hide();
        });

        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.g);
        popup.setOutsideTouchable(builder.i);
        popup.setClippingEnabled(fit);
        popup.setOnDismissListener(() -> {
            K.invoke();
            builder.anchor.post(new DeferredStateRunnable(0, this));
        });
        // RIGHT: level with the anchor's top, starting at its right edge.
        popup.showAsDropDown(anchor, anchor.getWidth(), -anchor.getHeight());
        M.invoke();
        anchor.postDelayed(new DeferredStateRunnable(1, this), builder.showDuration);
    }

    /** Hides the tooltip if it is showing. */
    public void hide() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
