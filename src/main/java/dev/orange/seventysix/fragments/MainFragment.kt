/*
 * Builds the list screen and fills it in stages, driven by the shared viewModel's load state. The
 * view first shows a placeholder adapter. When the state reaches FINISHED, the top-bar and unlock
 * buttons get navigation listeners, the hidden title and button appear, and the adapter is swapped
 * for the featured mods. FAILED only shows a toast and leaves the placeholders in place.
 */
package dev.orange.seventysix.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ui.binding.ScreenListBinding
import app.mod.adapter.BlankItemAdapter
import app.mod.adapter.ModAdapter
import app.mods.ui.ModListClickHandler
import app.mod.unlock.LoadState
import iribgeh.bedwars.R
import unnamed.MainNavigationClickListener

class MainFragment : OpenModFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated on first access with the fragment's own layoutInflater and then reused for the life
     * of the fragment instance, so each onCreateView returns the same rootLayout.
     */
    private val binding by lazy {
        ScreenListBinding.inflate(layoutInflater)
    }



    @Suppress("KDocUnresolvedReference")
    /**
     * The onCreateView method is called to have the fragment instantiate its user interface view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.apply {

            // Set Topbar Title
            topBar.titleText.let {
                it.text = getString(R.string.main_topbar_title)
            }

            // Three dummy entries stand in until the FINISHED branch replaces this adapter.
            freeModRv.adapter = BlankItemAdapter(listOf(1, 2, 3))


            viewModel.state.observe(viewLifecycleOwner) { loadState ->
                when (loadState) {
                    // The isAdded check keeps requireContext from throwing if the fragment is
                    // detached by the time the failure arrives.
                    LoadState.FAILED ->
                        if (isAdded) Toast.makeText(
                            requireContext(),
                            getString(R.string.error_loading),
                            Toast.LENGTH_LONG
                        ).show()

                    LoadState.FINISHED -> {
                        // Set up the top bar button
                        topBar.premiumButton.setOnClickListener(MainNavigationClickListener(0, this@MainFragment))

                        // Show the unlocked button and hide the loading hint
                        toUnlocked.let {
                            it.visibility = View.VISIBLE
                            pageTitle1.visibility = View.VISIBLE
                            loadingHint.visibility = View.GONE

                            toUnlocked.setOnClickListener(MainNavigationClickListener(1, this@MainFragment))

                        }

                        // Set up the mod list
                        freeModRv.adapter = ModAdapter(viewModel.featuredMods, ModListClickHandler(this@MainFragment))
                    }

                    else -> {}
                }
            }
        }
        return binding.rootLayout
    }
}
