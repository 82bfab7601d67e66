package app.mods.ui

import android.widget.Toast
import dev.orange.seventysix.fragments.UnlockedModsFragment
import iribgeh.bedwars.R
import o.e.a.b.d

class UnlockedModsFeedbackListener(
    private val fragment: UnlockedModsFragment
): d {
    /**
     * msg is ignored, and the same thanks toast is always shown.
     */
    override fun l(msg: String) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.feedback_thanks), Toast.LENGTH_LONG)
            .show()
    }
}
