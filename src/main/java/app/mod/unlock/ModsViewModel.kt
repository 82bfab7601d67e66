/*
 * Holds the mod lists, ads, rate-us flag and unlock times that ModsLoadCallback fills in, with
 * state telling observers when loading finishes or fails.
 */
package app.mod.unlock

import android.app.Activity
import android.content.Context
import dev.orange.seventysix.ads.AdsAppList
import dev.orange.seventysix.mod.ModData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ModsViewModel : ViewModel() {
    var allAds = AdsAppList()
    var modsById: Map<Int, ModData> = emptyMap()
    var featuredMods: List<ModData> = emptyList()
    var modIds: List<Int> = emptyList()
    var unlockedIds: List<Int> = emptyList()
    var showRateUs = true
    /**
     * Holds unlock times parallel to modIds by position, as read from preferences.
     */
    var unlockTimes = listOf<Long>()

    val state = MutableLiveData<LoadState>()

    /**
     * The in-memory flag changes even when the activity gives no preferences. In that case nothing
     * is persisted.
     */
    fun setShowRateUs(activity: Activity, show: Boolean) {
        showRateUs = show
        val sharedPref = activity.getPreferences(Context.MODE_PRIVATE) ?: return
        with(sharedPref.edit()) {
            putBoolean("showRateUs", showRateUs)
            apply()
        }
    }

}
