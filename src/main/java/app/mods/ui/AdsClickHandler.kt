/*
 * Opens an ad's URL in whatever app handles ACTION_VIEW when the ad is clicked; an empty URL does
 * nothing.
 */
package app.mods.ui

import android.content.Intent
import android.net.Uri
import dev.orange.seventysix.ads.AdsAppData
import dev.orange.seventysix.fragments.OpenModFragment

class AdsClickHandler(
    private val fragment: OpenModFragment
) : (AdsAppData) -> Unit {

    override fun invoke(app: AdsAppData) {
        if (app.url.isNotEmpty()) fragment.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(app.url))
        )
    }

}
