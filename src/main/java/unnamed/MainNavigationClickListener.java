/*
 * Handles a click on the MainFragment held in fragment by navigating its NavController to a
 * destination chosen by mode: 0 goes to R.id.premiumModsFragment and 1 goes to
 * R.id.unlockedModsFragment. Any other mode throws a NullPointerException through throw null.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dev.orange.seventysix.fragments.MainFragment;

import iribgeh.bedwars.R;

/**
 * Navigates from the {@link MainFragment} to the premium or the unlocked mods.
 */
public final class MainNavigationClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int mode;

    public MainNavigationClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                //premium
                Fragment mainFragment = (MainFragment) fragment;
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so a click on a detached fragment fails before navigation is
                // attempted.
                mainFragment.requireActivity();
                NavController controller = NavHostFragment.findNavController(mainFragment);
                controller.navigate(R.id.premiumModsFragment, null);
                break;
            }
            case 1: {
                //unlocked
                Fragment mainFragment = (MainFragment) fragment;
                mainFragment.requireActivity();
                NavController controller = NavHostFragment.findNavController(mainFragment);
                controller.navigate(R.id.unlockedModsFragment, null);
                break;
            }
            default:
                throw null;
        }
    }
}
