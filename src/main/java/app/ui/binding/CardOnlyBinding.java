package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Wraps a lone card view whose reference is set once.
 */
public final class CardOnlyBinding {
    public final CardView cardRoot;

    public CardOnlyBinding(CardView cardRoot) {
        this.cardRoot = cardRoot;
    }

    /**
     * The view itself must be a CardView, or the cast throws ClassCastException.
     */
    public static CardOnlyBinding bind(View view) {
        return new CardOnlyBinding((CardView) view);
    }
}
