package app.mods.ui

import app.ui.binding.ItemCardBinding
import q.a.a.a.a.g

/**
 * Same steps as ModInfoHighlighter, but the button comes from an ItemCardBinding.
 */
class DetailHighlighter(
    private val owner: g,
    private val binding: ItemCardBinding
) : Runnable {

    override fun run() {
        owner.M = {}
        owner.K = {}
        owner.L = {}
        owner.f(binding.itemModInfoBtn, g.b.RIGHT, true)
    }
}
