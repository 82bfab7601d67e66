// Stand-in for the tooltip class q.a.a.a.a.g of an unavailable tooltip library, not the real
// library: a PopupWindow holding a TextView, shown to the right of an anchor view.
package q.a.a.a.a;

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
 * Shown by f, hidden by c (after h ms, on a tap on the tooltip, or on a touch outside when i).
 * M runs when shown, K when hidden, L on a tap. v is set once it has been hidden, after which f
 * does nothing.
 */
public class g {
    public Function0<Unit> M = () -> Unit.INSTANCE;
    public Function0<Unit> K = () -> Unit.INSTANCE;
    public Function0<Unit> L = () -> Unit.INSTANCE;
    public boolean v;

    private final a builder;
    private PopupWindow popup;

    /** Side of the anchor the tooltip is shown on. */
    public enum b {
        RIGHT
    }

    /**
     * Builder: c is the text, g makes the popup focusable, i hides it on a touch outside, h is how
     * long it stays (ms). The anchor given to a(View) is where "hidden" (v) is posted.
     */
    public static class a {
        public CharSequence c;
        public boolean g;
        public boolean i;
        public long h;

        private final Context context;
        private View anchor;

        public a(Context context) {
            this.context = context;
        }

        public a a(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public g b() {
            return new g(this);
        }
    }

    private g(a builder) {
        this.builder = builder;
    }

    /** Shows the text beside anchor; fit keeps the popup within the screen. */
    public void f(View anchor, b gravity, boolean fit) {
        if (v || (popup != null && popup.isShowing())) {
            return;
        }
        TextView text = new TextView(builder.context);
        text.setText(builder.c);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC333333);
        int pad = (int) (8 * builder.context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setOnClickListener(view -> {
            L.invoke();
            c();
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
        anchor.postDelayed(new DeferredStateRunnable(1, this), builder.h);
    }

    /** Hides the tooltip if it is showing. */
    public void c() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
