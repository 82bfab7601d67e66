package app.ui.binding;

import androidx.cardview.widget.CardView;

/**
 * Wraps a lone card view whose reference is set once.
 */
public final class CardOnlyBinding {
    public final CardView cardRoot;

    public CardOnlyBinding(CardView cardRoot) {
        this.cardRoot = cardRoot;
    }

}
