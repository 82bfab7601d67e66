/*
 * Stores a received ads list on the view model, and keeps the previous list when the response is
 * null or empty.
 */
package app.mod.unlock

import dev.orange.seventysix.ads.AdsAppList
import com.android.volley.Response

class AdsListCallback<T>(private val owner: ModsViewModel) : Response.Listener<T> {
    override fun onResponse(value: T) {
        val adsList = value as AdsAppList?
        if (!(adsList == null || adsList.size == 0)) {
            owner.allAds = adsList
        }
    }

}
