/*
 * Shows one mod's detail page, resolving the mod from the navigation argument modId against the
 * shared viewModel. When a mod is found, the code loads its image into both image views and sets
 * the title. It then either wires the install button or, for a locked mod, reveals a timer
 * counting toward unlockTime. Finally the rendered HTML content becomes the body text.
 */
package dev.orange.seventysix.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso
import app.ui.binding.DialogBinding
import app.mods.ui.ModPageFragmentArgs
import app.mods.ui.ModUnlockTimer
import dev.orange.seventysix.mod.ModData
import iribgeh.bedwars.R
import java.util.Calendar
import unnamed.ModPageClickListener

/**
 * Fragment for displaying mod details.
 */
class ModPageFragment : OpenModFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding by lazy {
        DialogBinding.inflate(layoutInflater)
    }

    private val args: ModPageFragmentArgs by navArgs()
    /**
     * Assigned only when a mod is found in onCreateView; if the lookup fails it stays
     * uninitialized, and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mod: ModData

    /**
     * Called when the view is created.
     * Initializes the mod data and sets up the UI.
     * @return The inflated view for the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        args.let { args ->

            var modData: ModData? = null
            // A modId of -1 skips the lookup, so the page is returned unfilled.
            if (args.modId != -1) {
                val modId = args.modId

                modData = viewModel.modsById[modId]
                if (modData == null) {
                    // Fallback linear scan over featuredMods that never stops early, so if several
                    // mods share the id, the last one wins.
                    viewModel.featuredMods.forEach { mod ->
                        if (mod.id == modId) modData = mod
                    }
                }
            }

            modData?.let {
                mod = it

                // An empty URL skips both loads and leaves the image views as inflated.
                if (mod.jetpack_featured_media_url.isNotEmpty()) {
                    Picasso.get()
                        .load(mod.jetpack_featured_media_url)
                        .into(binding.modPageImageTop, null)
                    Picasso.get()
                        .load(mod.jetpack_featured_media_url)
                        .into(binding.modPageImage, null)
                }
                binding.modPageTitle.text = mod.title.rendered

                // Set up the install button.
                if (mod.unlocked) binding.modPageInstallBtn.setOnClickListener(ModPageClickListener(0, this@ModPageFragment))
                // Otherwise show the unlock timer.
                else {
                    binding.modPageUnlockedText.text = getString(R.string.some_time_premium)
                    binding.modPageInstallBtn.visibility = View.GONE
                    binding.modPageTimerWrapper.visibility = View.VISIBLE

                    // After this listener, the timer receives unlockTime minus the current time in
                    // milliseconds, for example 90000 when unlockTime is 90 seconds away or a
                    // negative value once it has passed, with 1000 as its second argument.
                    binding.modPageTimerWrapper.setOnClickListener(ModPageClickListener(1, this@ModPageFragment))

                    // Count down to the unlock time
                    ModUnlockTimer(this@ModPageFragment, mod.unlockTime - Calendar.getInstance().timeInMillis, 1000).start()
                }

                // Parse the HTML
                o.b.a.b(requireContext()).also { o.b.a.b.f = it }.apply {
                    // The rendered content stored here is read back as it.e and passed through
                    // Html.fromHtml to become the content text.
                    e = mod.content.rendered
                    d = 1
                    a = binding.modPageContent
                }.also { binding.modPageContent.text = Html.fromHtml(it.e, o.b.a.b.f, null) }
            }
        }

        return binding.rootLayout
    }
}
