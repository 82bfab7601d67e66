package app.mods.ui

import app.ui.binding.ItemGridBinding
import it.sephiroth.android.library.xtooltip.Tooltip

/**
 * Same steps as DetailHighlighter, but the button comes from an ItemGridBinding.
 */
class ModInfoHighlighter(
    private val owner: Tooltip,
    private val binding: ItemGridBinding
) : Runnable {

    override fun run() {
        owner.M = {}
        owner.K = {}
        owner.L = {}
        owner.show(binding.itemModInfoBtn, Tooltip.Gravity.RIGHT, true)
    }
}
