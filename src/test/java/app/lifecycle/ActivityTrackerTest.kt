/*
 * Checks that ActivityTracker's callbacks keep a created activity as a weak reference, drop it on
 * destroy, and throw IllegalStateException when called off the main thread.
 */
package app.lifecycle

import android.app.Activity
import java.lang.ref.WeakReference
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {

    @Test
    fun tracksActivitiesOnTheMainThreadAndRefusesOthers() {
        val tracker = ActivityTracker()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker.callbacks)
        // No accessor exposes the tracked activities, so the private list is read directly.
        val refs = ActivityTracker::class.java.getDeclaredField("activityRefs").apply { isAccessible = true }.get(tracker) as List<*>
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        assertEquals(listOf(controller.get()), refs.map { (it as WeakReference<*>).get() })
        controller.destroy()
        // refs was fetched before the destroy, so this passes only because the tracker changes
        // that same list object rather than replacing it.
        assertTrue(refs.isEmpty())
        val errors = mutableListOf<Throwable?>()
        thread {
            errors += runCatching { tracker.callbacks.onActivityCreated(controller.get(), null) }.exceptionOrNull()
            errors += runCatching { tracker.callbacks.onActivityDestroyed(controller.get()) }.exceptionOrNull()
        }.join()
        // A call that returns normally adds null, which fails this check, so both calls must
        // throw.
        assertTrue(errors.all { it is IllegalStateException })
    }
}
