/*
 * Rating dialog button listener: a click calls the fragment's view model setShowRateUs with the
 * fragment's activity and true.
 */
package app.mods.ui

import dev.orange.seventysix.fragments.UnlockedModsFragment
import com.suddenh4x.ratingdialog.buttons.RateDialogClickListener

class UnlockedModsRateLaterListener(
    private val fragment: UnlockedModsFragment
): RateDialogClickListener {
    override fun onClick() {
        // requireActivity throws if the fragment is not attached when onClick is called.
        fragment.viewModel.setShowRateUs(fragment.requireActivity(), true)
    }
}
