/*
 * Handles the rating dialog's custom feedback button by showing a long thank-you toast in the
 * fragment's context.
 */
package app.mods.ui

import android.widget.Toast
import dev.orange.seventysix.fragments.UnlockedModsFragment
import iribgeh.bedwars.R
import com.suddenh4x.ratingdialog.buttons.CustomFeedbackButtonClickListener

class UnlockedModsFeedbackListener(
    private val fragment: UnlockedModsFragment
): CustomFeedbackButtonClickListener {
    /**
     * userFeedbackText is ignored, and the same thanks toast is always shown.
     */
    override fun onClick(userFeedbackText: String) {
        // requireContext throws if the fragment is no longer attached when the button is tapped.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.feedback_thanks), Toast.LENGTH_LONG)
            .show()
    }
}
