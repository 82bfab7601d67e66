/*
 * Assigns empty lambdas to M, K and L, then shows the tooltip to the right of the card's info
 * button.
 */
package app.mods.ui

import app.ui.binding.ItemCardBinding
import it.sephiroth.android.library.xtooltip.Tooltip

class DetailHighlighter(
    private val owner: Tooltip,
    private val binding: ItemCardBinding
) : Runnable {

    override fun run() {
        owner.M = {}
        owner.K = {}
        owner.L = {}
        owner.show(binding.itemModInfoBtn, Tooltip.Gravity.RIGHT, true)
    }
}
