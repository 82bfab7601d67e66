/*
 * On click, shows the ModPageFragment's mod dialog for the mod it returns from getMod. Modes 0 and
 * 1 behave the same, and any other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import dev.orange.seventysix.fragments.ModPageFragment;

/**
 * Both modes show the mod dialog of the {@link ModPageFragment}.
 */
public final class ModPageClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ModPageClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            case 1: {
                // target must be a ModPageFragment, or the cast throws ClassCastException.
                ModPageFragment fragment = (ModPageFragment) target;
                fragment.showModDialog(fragment.getMod());
                break;
            }
            default:
                throw null;
        }
    }
}
