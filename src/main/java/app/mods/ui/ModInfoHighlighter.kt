package app.mods.ui

import app.ui.binding.ItemGridBinding
import q.a.a.a.a.g

/**
 * Same steps as DetailHighlighter, but the button comes from an ItemGridBinding.
 */
class ModInfoHighlighter(
    private val owner: g,
    private val binding: ItemGridBinding
) : Runnable {

    override fun run() {
        owner.M = {}
        owner.K = {}
        owner.L = {}
        owner.f(binding.itemModInfoBtn, g.b.RIGHT, true)
    }
}
