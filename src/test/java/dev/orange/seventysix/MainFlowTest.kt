/*
 * Checks the main screen flow through AppDriver against a local ContentServer. It covers the
 * loaded free list, the error toast over placeholders, and unlock times with the daily alarm set
 * on first start and restored on the next. It also covers a list of only two mods and the alarm's
 * notification.
 */
package dev.orange.seventysix

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mod.adapter.BlankItemAdapter
import app.mod.unlock.ModsViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import contentserver.ContentServer
import iribgeh.bedwars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class MainFlowTest {
    /**
     * A var, because aListOfTwoModsShowsBothAsFreeOnEveryStart replaces it with a server on copied
     * data.
     */
    private var server: ContentServer? = null

    @Before
    fun start() {
        server = AppDriver.startServer()
    }

    @After
    fun stop() {
        server?.stop()
    }

    /**
     * Reads each mod's unlockTime in modIds order from the activity-scoped view model; !! fails if
     * an id has no mod.
     */
    private fun unlockTimes(activity: MainActivity): List<Long> =
        ViewModelProvider(activity)[ModsViewModel::class.java].run { modIds.map { modsById[it]!!.unlockTime } }

    @Test
    fun startOpensTheMainScreenWithTheFreeMods() {
        val activity = AppDriver.launchLoaded()
        assertTrue(activity.splashFinished)
        assertEquals("Free mods", AppDriver.find<TextView>(activity, R.id.topbar_title).text)
        assertEquals(View.GONE, AppDriver.find<View>(activity, R.id.loading_hint).visibility)
        assertEquals(View.VISIBLE, AppDriver.find<View>(activity, R.id.to_unlocked).visibility)
        val titles = AppDriver.rows(AppDriver.find(activity, R.id.free_mod_rv))
            .map { it.findViewById<TextView>(R.id.item_mod_title).text.toString() }
        assertEquals(listOf("Sky Castle", "Forest Explorer Skins", "Smooth Stone Textures"), titles)
    }

    @Test
    fun aLoadErrorShowsTheToastOverThePlaceholders() {
        // Stopping the server before launch makes the first load fail.
        server!!.stop()
        val activity = AppDriver.launch()
        AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_loading), ShadowToast.getTextOfLatestToast())
        val list = AppDriver.find<RecyclerView>(activity, R.id.free_mod_rv)
        assertTrue(list.adapter is BlankItemAdapter)
        // With no data the list shows three placeholder rows from BlankItemAdapter.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, AppDriver.find<View>(activity, R.id.to_unlocked).visibility)
    }

    @Test
    fun theFirstStartSetsUnlockTimesADayApartAndTheAlarmAndTheNextRestoresThem() {
        val before = System.currentTimeMillis()
        val first = AppDriver.launchLoaded()
        val times = unlockTimes(first)
        assertEquals(4, times.size)
        // Mod i unlocks i+1 days after before, with up to 30 seconds of slack: the first falls
        // between before + 86400000 and before + 86430000 ms.
        times.forEachIndexed { i, time -> assertTrue(time - before - 86400000L * (i + 1) in 0..30000) }
        // The times are saved as a JSON long array under unlockTime in the activity's own
        // preferences, read back here with Gson.
        val saved = first.getPreferences(Context.MODE_PRIVATE).getString("unlockTime", "")
        assertEquals(times, Gson().fromJson(saved, LongArray::class.java).toList())
        val alarm = shadowOf(first.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The alarm repeats every 86400000 ms, one day.
        assertEquals(86400000L, alarm.interval)

        val second = AppDriver.launchLoaded()
        // The second launch shares the preferences, so it restores the same times, and since none
        // is reached yet unlockedIds stays empty.
        assertEquals(times, unlockTimes(second))
        assertTrue(ViewModelProvider(second)[ModsViewModel::class.java].unlockedIds.isEmpty())
    }

    @Test
    fun aListOfTwoModsShowsBothAsFreeOnEveryStart() {
        server!!.stop()
        val data = Files.createTempDirectory("two-mods").toFile()
        // Works on a copy so the two-post posts.json leaves the shared stub files unchanged.
        File("stubs/server/data").copyRecursively(data)
        val posts = File(data, "posts.json")
        val all = JsonParser.parseString(posts.readText()).asJsonArray
        posts.writeText(JsonArray().apply { add(all[0]); add(all[1]) }.toString())
        // Uses port 8976 again, the one startServer uses.
        server = ContentServer.start(8976, data)
        // Both launches show the two mods, covering the first start and a restart.
        repeat(2) {
            val activity = AppDriver.launchLoaded()
            assertEquals(2, AppDriver.rows(AppDriver.find(activity, R.id.free_mod_rv)).size)
        }
    }

    @Test
    fun theDailyAlarmPostsItsNotification() {
        val activity = AppDriver.launchLoaded()
        // Sends the scheduled alarm's PendingIntent directly instead of waiting a day; the idle
        // after it delivers the broadcast.
        shadowOf(activity.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.operation!!.send()
        AppDriver.idle(20)
        // single() asserts that exactly one notification was posted.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(activity.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(activity.getString(R.string.notify_text), notification.extras.getString(Notification.EXTRA_TEXT))
    }
}
