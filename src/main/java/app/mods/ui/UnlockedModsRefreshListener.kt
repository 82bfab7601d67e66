package app.mods.ui

import dev.orange.seventysix.fragments.UnlockedModsFragment
import o.e.a.b.f

class UnlockedModsRefreshListener(
    private val fragment: UnlockedModsFragment
): f {
    override fun k() {
        // requireActivity throws if the fragment is not attached when k is called.
        fragment.viewModel.setShowRateUs(fragment.requireActivity(), true)
    }
}
