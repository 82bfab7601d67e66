/*
 * Shows a mod in a dialog and drives a timed percentage label on a button. showModDialog picks one
 * of two card layouts based on mod.unlocked, fills in the title, image and ads list, attaches the
 * click listeners and a tooltip, then shows the dialog. The locked layout also starts a countdown
 * using the time left until mod.unlockTime. startProgress reads the shared state LiveData at every
 * step to choose the label, and moves CHECK to FINISH when it ends. onDestroyView disposes
 * progressJob and cancels the coroutine Job so that work started here stops with the view.
 */
package dev.orange.seventysix.fragments

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import io.reactivex.disposables.Disposable
import dev.orange.seventysix.mod.ModData
import iribgeh.bedwars.R
import app.mod.adapter.AdsAdapter
import app.mod.unlock.ModsViewModel
import app.mods.ui.AdsUrlHandler
import app.mods.ui.AdsUrlHandlerAlt
import app.mods.ui.DetailHighlighter
import app.mods.ui.DismissModClickListener
import app.mods.ui.DownloadState
import app.mods.ui.ModInfoHighlighter
import app.mods.ui.ModUnlockCountdown
import app.ui.binding.ItemCardBinding
import app.ui.binding.ItemGridBinding
import it.sephiroth.android.library.xtooltip.Tooltip
import unnamed.ModDownloadClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Open so that list screens can inherit the dialog and progress logic along with the
 * activity-scoped view model.
 */
open class OpenModFragment : Fragment() {

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun openModPage(fragment: OpenModFragment, mod: ModData) {
            // Throws when the fragment is not attached to an activity
            fragment.requireActivity()
            fragment.findNavController().navigate(
                R.id.action_to_modPageFragment,
                Bundle().apply { putInt("modId", mod.id) }
            )
        }
    }

    /**
     * This Disposable is never assigned here; onDestroyView disposes whatever value it holds when
     * the view is destroyed.
     */
    var progressJob: Disposable? = null
    /**
     * Each startProgress call replaces this Job; onDestroyView cancels whichever Job is held at
     * that moment.
     */
    var scope: Job = Job()

    var statusText: String = ""
    /**
     * These are lazy because getString needs an attached context; each string is resolved on its
     * first use inside the progress loop and then cached.
     */
    val installingText: String by lazy { getString(R.string.installing) }
    val checkingText: String by lazy { getString(R.string.checking) }
    val downloadingText: String by lazy { getString(R.string.downloading) }

    /**
     * startProgress reads this on every step, but the only value it writes is FINISH.
     */
    val state = MutableLiveData<DownloadState>()

    val viewModel: ModsViewModel by activityViewModels()

    fun showModDialog(mod: ModData) {
        // Throws when the fragment is not attached to an activity
        requireActivity()
        // An unlocked mod gets the card layout with install and info actions; any other mod gets
        // the grid layout with a countdown.
        if (mod.unlocked) {
            val binding: ItemCardBinding = ItemCardBinding.inflate(layoutInflater)
            binding.run {
                itemModTitle.text = mod.title.rendered

                if (mod.jetpack_featured_media_url.isNotEmpty()) {
                    Picasso.get().load(mod.jetpack_featured_media_url).into(itemModImage)
                }

                // When there are no ads, the badge is hidden, but the adapter is still set and
                // receives the empty list.
                if (viewModel.allAds.isEmpty()) {
                    adsBadge.visibility = View.GONE
                }

                itemAds.adapter = AdsAdapter(
                    viewModel.allAds, AdsUrlHandler(this@OpenModFragment)
                )

                // The dialog is created before the listeners because each listener takes it as a
                // constructor argument.
                val alertDialog =
                    AlertDialog.Builder(requireContext()).setView(rootCard).create()

                // Both buttons use the same listener type and are told apart only by the first
                // argument, 0 or 1.
                binding.itemModInstallBtn.setOnClickListener(
                    ModDownloadClickListener(
                        0, this@OpenModFragment, alertDialog, mod
                    )
                )

                binding.itemModInfoBtn.setOnClickListener(
                    ModDownloadClickListener(
                        1, this@OpenModFragment, alertDialog, mod
                    )
                )

                // Tooltip anchored to the info button
                val builder = Tooltip.Builder(requireContext())
                builder.anchor(binding.itemModInfoBtn)
                builder.text = getString(R.string.details)
                builder.i = true
                builder.g = true
                builder.showDuration = 3000
                builder.g = false

                val tooltip = builder.create()

                // Posting queues the highlighter on the button's message loop instead of running
                // it during inflation.
                binding.itemModInfoBtn.post(DetailHighlighter(tooltip, binding))

                // The platform tooltipText property only exists from API 26 (O), so older devices
                // get only the library tooltip.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.itemModInfoBtn.tooltipText = getString(R.string.details)
                }

                // A transparent window leaves only the inflated card's own background visible.
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.show()
            }
        } else {
            val binding: ItemGridBinding = ItemGridBinding.inflate(layoutInflater)
            binding.run {
                itemModTitle.text = mod.title.rendered
                if (mod.jetpack_featured_media_url.isNotEmpty()) {
                    Picasso.get().load(mod.jetpack_featured_media_url).into(itemModImage)
                }

                val alertDialog =
                    AlertDialog.Builder(requireContext()).setView(rootCard).create()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.itemModInfoBtn.tooltipText = getString(R.string.details)
                }

                binding.itemModInfoBtn.setOnClickListener(
                    DismissModClickListener(
                        this@OpenModFragment, alertDialog, mod
                    )
                )

                // Tooltip anchored to the info button
                val builder = Tooltip.Builder(requireContext())
                builder.anchor(binding.itemModInfoBtn)
                builder.text = getString(R.string.details)
                builder.i = true
                builder.showDuration = 3000
                builder.g = true

                val tooltip = builder.create()

                binding.itemModInfoBtn.post(ModInfoHighlighter(tooltip, binding))

                if (viewModel.allAds.isEmpty()) {
                    adsBadge.visibility = View.GONE
                }

                itemAds.adapter = AdsAdapter(
                    viewModel.allAds, AdsUrlHandlerAlt(this@OpenModFragment)
                )

                // This is the remaining time in milliseconds. For example, an unlockTime 60,000 ms
                // after now gives 60000, and a time already past gives a negative value.
                val time = mod.unlockTime - Calendar.getInstance().timeInMillis
                val countDownTimer =
                    ModUnlockCountdown(binding, mod, time, 1000)

                countDownTimer.start()

                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.show()
            }
        }
    }

    fun startProgress(button: Button) {
        // A fresh Job is created so that a Job cancelled earlier does not block the new coroutine.
        scope = Job()
        // The coroutine runs on the Main dispatcher because it writes button text and state.value,
        // both of which must happen on the UI thread.
        CoroutineScope(Dispatchers.Main + scope).launch {
            // 101 steps of 90 ms take about 9.1 s. The label only changes while the state is
            // INSTALL or CHECK.
            for (progress in 0..100) {
                when (state.value) {
                    DownloadState.INSTALL -> button.text = "$installingText $progress%"
                    DownloadState.CHECK -> button.text = "$checkingText $progress%"
                    else -> {}
                }

                delay(90)
            }

            // On completion, INSTALL re-enables the button and CHECK advances to FINISH. Any
            // other state leaves the button as it is.
            when (state.value) {
                DownloadState.INSTALL -> {
                    button.isEnabled = true; button.text = getString(R.string.check_btn)
                }

                DownloadState.CHECK -> state.value = DownloadState.FINISH
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        progressJob?.let { job ->
            job.dispose()
        }

        // Children are cancelled first, and then the parent Job itself, so the progress loop stops
        // at its next delay.
        scope.let { job ->
            job.children.forEach { child ->
                child.cancel()
            }
            scope.cancel()
        }

        super.onDestroyView()
    }
}
