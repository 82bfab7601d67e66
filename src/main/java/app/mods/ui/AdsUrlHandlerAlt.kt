/*
 * Opens a non-empty ad url in whatever app handles ACTION_VIEW for it, started from the given
 * fragment. Empty urls are ignored.
 */
package app.mods.ui

import android.content.Intent
import android.net.Uri
import dev.orange.seventysix.ads.AdsAppData
import dev.orange.seventysix.fragments.OpenModFragment

class AdsUrlHandlerAlt(private val fragment: OpenModFragment): (AdsAppData) -> Unit {
    override fun invoke(ad: AdsAppData) {
        if (ad.url.isNotEmpty()) {
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(ad.url)
                )
            )
        }
    }
}
