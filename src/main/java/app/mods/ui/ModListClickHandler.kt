/*
 * Clicking a mod in the list opens that mod's dialog in the main fragment.
 */
package app.mods.ui

import dev.orange.seventysix.fragments.MainFragment
import dev.orange.seventysix.mod.ModData

class ModListClickHandler(private val fragment: MainFragment) : (ModData) -> Unit {

    override fun invoke(model: ModData) {
        fragment.showModDialog(model)
    }

}
