package app.mod.unlock

import dev.orange.seventysix.ads.AdsAppList
import o.a.b.q_2

/**
 * Keeps the previous allAds when the result is null or empty; only a non-empty list replaces it.
 */
class AdsListCallback<T>(private val owner: ModsViewModel) : q_2.b<T> {
    override fun a(value: T) {
        val adsList = value as AdsAppList?
        if (!(adsList == null || adsList.size == 0)) {
            owner.allAds = adsList
        }
    }

}
