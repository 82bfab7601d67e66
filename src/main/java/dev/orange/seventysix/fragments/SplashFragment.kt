/*
 * Shows a loading screen that starts two Volley requests, one for the mod list and one for the ad
 * app list, whose callbacks write into the activity-scoped ModsViewModel. It loads the stored
 * rate-us flag into that view model, marks the splash done on MainActivity and navigates to the
 * main screen at once, so responses reach the shared view model after navigation.
 */
package dev.orange.seventysix.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import app.ui.binding.LoadingBinding
import app.mod.GsonRequest
import app.mod.unlock.AdsListCallback
import app.mod.unlock.IgnoreErrorCallback
import app.mod.unlock.LoadFailureCallback
import app.mod.unlock.ModsLoadCallback
import app.mod.unlock.ModsViewModel

import com.android.volley.toolbox.Volley

import dev.orange.seventysix.MainActivity
import dev.orange.seventysix.ads.AdsAppList
import dev.orange.seventysix.mod.ModsList

import iribgeh.bedwars.R

class SplashFragment : Fragment() {

    /**
     * Inflated on first access, which is the first updateProgress call, not through onCreateView's
     * inflater.
     */
    private val binding by lazy { LoadingBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so the main screen reads the same instance the request callbacks
     * fill.
     */
    private val viewModel: ModsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        updateProgress(15)
        // A missing key defaults to true, so the rating prompt is enabled on first launch.
        requireActivity().getPreferences(Context.MODE_PRIVATE)?.apply {
            viewModel.showRateUs = getBoolean("showRateUs", true)
        }
        val requestQueue = Volley.newRequestQueue(requireContext().applicationContext)

        val loadListener = ModsLoadCallback<ModsList>(viewModel, requireActivity())

        val request1 = GsonRequest(
            getString(R.string.api_link) + getString(R.string.api_request) + getString(R.string.api_ending),
            ModsList::class.java,
            null, loadListener, LoadFailureCallback(viewModel)
        )
        // Ad list failures go to IgnoreErrorCallback, while mod list failures go to
        // LoadFailureCallback with the view model.
        val request2 = GsonRequest(
            getString(R.string.api_ads) + getString(R.string.api_ads_request),
            AdsAppList::class.java, null,
            AdsListCallback(viewModel), IgnoreErrorCallback
        )
        requestQueue.add(request2)
        requestQueue.add(request1)
        updateProgress(35)
        updateProgress(100)
        (requireActivity() as MainActivity).splashFinished = true
        // Drop the splash screen from the back stack before opening the main screen
        findNavController().popBackStack(R.id.splashFragment, true)
        findNavController().navigate(R.id.mainFragment, null)

        return binding.rootLayout
    }

    fun updateProgress(i: Int) {
        binding.progressBar.setProgress(i)
    }
}
