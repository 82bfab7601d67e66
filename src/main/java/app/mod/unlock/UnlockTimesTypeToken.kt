/*
 * Carries the generic List<Long> type so Gson can parse the stored unlock times.
 */
package app.mod.unlock

import com.google.gson.reflect.TypeToken

class UnlockTimesTypeToken : TypeToken<List<Long>>() {
}
