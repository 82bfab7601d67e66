package app.activity;

import androidx.activity.OnBackPressedDispatcher;

import app.core.ComponentOwner;

/**
 * Component owner that also exposes its back-press dispatcher.
 */
public interface OnBackPressedOwner extends ComponentOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
