/*
 * Lifecycle owner that also exposes the dispatcher handling back-button presses for it.
 */
package app.activity;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
