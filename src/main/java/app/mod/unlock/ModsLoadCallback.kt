/*
 * Turns a downloaded mod list into view model state. The first three mods go to featuredMods, and
 * the rest are indexed by id. On the first launch it gives each mod an unlock time one more day
 * ahead than the last, saves those times as JSON in the activity's preferences, and schedules a
 * daily repeating alarm. On later launches it applies the stored times in modIds order and marks
 * mods whose time has passed as unlocked. state becomes FINISHED once the times are in place.
 */
package app.mod.unlock

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.mod.GridConfig
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonIOException
import dev.orange.seventysix.MainActivity
import dev.orange.seventysix.mod.ModsList
import dev.orange.seventysix.utlis.AlarmReceiver
import iribgeh.bedwars.R
import java.io.IOException
import java.io.StringWriter
import java.util.Calendar

class ModsLoadCallback<T>(private val viewModel: ModsViewModel, private val activity: Activity) :
    Response.Listener<T> {
    override fun onResponse(value: T) {
        // Null or empty lists leave the view model's mod fields unchanged. The later steps then
        // run over whatever modIds already held.
        val onRestoreSuccess: (ModsList?) -> Unit = { mods ->
            if (!mods.isNullOrEmpty()) {
                val featured = ModsList().apply {
                    // Moves the first three mods, or all of a shorter list, into featured and out
                    // of mods.
                    repeat(minOf(3, mods.size)) {
                        add(mods[0])
                        mods.removeAt(0)
                    }
                }
                viewModel.featuredMods = featured

                // With duplicate ids, the last mod wins, and the id keeps the position of its
                // first occurrence in modIds.
                val indexedMods = mods.associateBy { it.id }
                viewModel.modsById = indexedMods
                viewModel.modIds = indexedMods.keys.toList()
            }
        }

        // The cast throws ClassCastException if the response is neither a ModsList nor null.
        onRestoreSuccess(value as ModsList?)
        val preferences: SharedPreferences? = activity.getPreferences(Context.MODE_PRIVATE)
        if (preferences != null) {
            val json = Gson()
            // The empty default means no times are stored yet, so parsing is skipped.
            val unlockTimes = preferences.getString("unlockTime", "")
            if (!unlockTimes.isNullOrBlank()) {
                val listOfTime = UnlockTimesTypeToken().type
                // The stored list pairs with modIds by position, so entry i belongs to modIds[i].
                viewModel.unlockTimes = json.fromJson(unlockTimes, listOfTime)
            }

            // Unlock Mechanism
            if (preferences.getBoolean("first", true)) {
                with(preferences.edit()) {
                    putBoolean("first", false)
                    apply()
                }

                // 86400000 ms is 24 hours. Index 0 unlocks one day from now and index 2 three days
                // from now, so no mod starts unlocked.
                val unlockTimesNew = viewModel.modIds.mapIndexed { index, modId ->
                    val unlockTime = Calendar.getInstance().timeInMillis + 86400000L * (index + 1)
                    viewModel.modsById[modId]!!.unlockTime = unlockTime
                    unlockTime
                }

                val writer = StringWriter()
                try {
                    json.toJson(unlockTimesNew, unlockTimesNew::class.java, json.newJsonWriter(writer))
                } catch (e: IOException) {
                    throw JsonIOException(e)
                }
                val text = writer.toString()
                // The times list written here is what later launches read back at the top of this
                // method.
                activity.getPreferences(Context.MODE_PRIVATE)?.edit()?.run {
                    putString("unlockTime", text)
                    apply()
                }

                // The span count is set to the number of non-featured mods, for example 7 when 10
                // mods arrive.
                GridConfig.spanCount = viewModel.modIds.size

                /*
                * Scheduling notification for next day
                */
                with(activity as MainActivity) {
                    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // The first alarm fires 24 hours from now and then repeats every 24 hours.
                    // Request code 12 identifies this PendingIntent.
                    val triggerAt = 86400000L + System.currentTimeMillis()
                    val intent = Intent(this, AlarmReceiver::class.java)
                    intent.putExtra("notificationId", 1)
                    intent.putExtra("notificationTitle", getString(R.string.app_name))
                    intent.putExtra("notificationText", getString(R.string.notify_text))
                    intent.putExtra("notificationIcon", R.mipmap.ic_launcher)
                    val pending = PendingIntent.getBroadcast(this, 12, intent, 0)
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        triggerAt,
                        86400000L,
                        pending
                    )
                }
                // unlockedIds is not recomputed here, because every new unlock time lies at least
                // a day ahead.
                viewModel.state.value = LoadState.FINISHED
            } else {
                // With no stored times, FINISHED is posted here only when no mod waits for one.
                if (viewModel.unlockTimes.isNotEmpty() || viewModel.modIds.isEmpty()) {
                    with(viewModel) {
                        // unlockTimes needs at least as many entries as modIds, or this loop
                        // throws IndexOutOfBoundsException.
                        for (i in modIds.indices)
                            modsById[modIds[i]]!!.unlockTime = this.unlockTimes[i]
                    }

                    val currentTime = Calendar.getInstance().timeInMillis
                    viewModel.unlockedIds = viewModel.modIds.mapNotNull {
                        // A mod unlocks only once its time is strictly in the past. For example,
                        // an unlockTime 1 ms before now counts.
                        val ismodUnlocked = viewModel.modsById[it]!!.unlockTime < currentTime
                        if (ismodUnlocked) {
                            viewModel.modsById[it]!!.unlocked = true
                            viewModel.modsById[it]!!.id
                        } else
                            null
                    }
                    viewModel.state.value = LoadState.FINISHED
                }
            }
        }
    }
}
