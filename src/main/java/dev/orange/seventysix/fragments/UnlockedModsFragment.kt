/*
 * Shows the mods screen with a top bar, a summary line counting unlocked mods against all mods,
 * and a list where tapping an unlocked mod opens its dialog and any other mod goes to the premium
 * screen. The view model and showModDialog come from OpenModFragment. When the view model's
 * showRateUs flag is set, the screen shows a rating dialog and then clears the flag.
 */
package dev.orange.seventysix.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import app.ui.binding.ScreenDetailBinding
import app.mod.adapter.UnlockedModAdapter
import app.mods.ui.UnlockedModsFeedbackListener
import app.mods.ui.UnlockedModsRateLaterListener

import com.suddenh4x.ratingdialog.AppRating
import com.suddenh4x.ratingdialog.preferences.RatingThreshold

import iribgeh.bedwars.R

class UnlockedModsFragment : OpenModFragment() {

    /**
     * Inflated on first access inside onCreateView.
     */
    val binding by lazy { ScreenDetailBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.topBar.apply {
            binding.topBar.titleText.setText(getString(R.string.unlocked_topbar_title))
            binding.topBar.backButton.apply {
                setVisibility(View.VISIBLE)
                setOnClickListener {
                    requireActivity().onBackPressed()
                }
            }
            binding.topBar.premiumButton.setOnClickListener { navigateToPremiumMods(this@UnlockedModsFragment) }
        }
        // Filled with the unlocked count, then the total, so 3 unlocked ids out of 10 mod ids
        // formats R.string.unlocked_text with 3 and 10.
        binding.toPremium.apply {
            this.text = this@UnlockedModsFragment.resources.getString(
                R.string.unlocked_text,
                viewModel.unlockedIds.size,
                viewModel.modIds.size
            )
            setOnClickListener { navigateToPremiumMods(this@UnlockedModsFragment) }
        }
        // The click lambda branches on mod.unlocked, so locked entries reuse the premium
        // navigation instead of opening a dialog.
        binding.unlockedModRv.adapter =
            UnlockedModAdapter(viewModel.modIds, viewModel.modsById) { mod ->
                if (mod.unlocked) showModDialog(mod)
                else navigateToPremiumMods(this)
            }
        if (viewModel.showRateUs) {
            // Shown at once with full stars only and a threshold of four, with a custom feedback
            // message and button listener for ratings below it.
            AppRating.Builder(requireActivity())
                .setRateLaterButtonClickListener(UnlockedModsRateLaterListener(this))
                .setShowOnlyFullStars(true)
                .setRatingThreshold(RatingThreshold.FOUR)
                .setUseCustomFeedback(true)
                .setCustomFeedbackMessageTextId(R.string.feedback_text)
                .setCustomFeedbackButtonClickListener(UnlockedModsFeedbackListener(this))
                .showNow()
            // Cleared right after showing, so later creations of this screen skip the prompt while
            // the view model holds false.
            viewModel.setShowRateUs(requireActivity(), false)
        }

        return binding.rootLayout
    }

    companion object {
        @JvmStatic
        fun navigateToPremiumMods(fragment: UnlockedModsFragment) {
            fragment.requireActivity()
            fragment.findNavController().navigate(R.id.premiumModsFragment, null)
        }
    }
}
