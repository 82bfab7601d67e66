/*
 * Lists premium mods and opens the inherited mod dialog when an entry is tapped. The list data
 * comes from the activity-scoped view model shared with OpenModFragment.
 */
package dev.orange.seventysix.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mod.adapter.PremiumModAdapter
import app.ui.binding.FragmentListBinding

class PremiumModsFragment : OpenModFragment() {

    /**
     * The binding is inflated once per fragment instance and reused if onCreateView runs again.
     */
    val binding: FragmentListBinding by lazy {
        FragmentListBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.contentBinding.button.setOnClickListener {
            // The in-layout button behaves like the system back action.
            requireActivity().onBackPressed()
        }

        val recyclerView = binding.recyclerView

        // The adapter receives the id list and the id-to-mod map, and it calls back with the
        // tapped mod.
        recyclerView.adapter = PremiumModAdapter(
            viewModel.modIds, viewModel.modsById
        ) { mod ->
            showModDialog(mod)
        }

        return binding.rootLayout
    }
}
