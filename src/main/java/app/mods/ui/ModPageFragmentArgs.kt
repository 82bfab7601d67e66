/*
 * Navigation arguments for the mod page; a bundle without a modId key yields modId 0, the same as
 * the default.
 */
package app.mods.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ModPageFragmentArgs(
    val modId: Int = 0
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModPageFragmentArgs {
            bundle.classLoader = ModPageFragmentArgs::class.java.classLoader
            return ModPageFragmentArgs(
                if (bundle.containsKey("modId")) bundle.getInt("modId") else 0
            )
        }
    }

}
