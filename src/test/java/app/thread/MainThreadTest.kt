/*
 * Checks that runOnMainThread runs at once on the main thread but posts from other threads, and
 * that the executors' threads carry numbered names.
 */
package app.thread

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainThreadTest {

    @Test
    fun runsInlineOnTheMainThreadAndPostsFromOthers() {
        val ran = mutableListOf<String>()
        MainThread.runOnMainThread { ran += "main" }
        assertEquals(listOf("main"), ran)
        MainThread.diskIO.submit { MainThread.runOnMainThread { ran += "io" } }.get()
        // get() waits only for the io task, which posts; the posted block does not run until the
        // main looper is idled.
        assertEquals(listOf("main"), ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("main", "io"), ran)
    }

    @Test
    fun executorsNameTheirThreads() {
        val name = { Thread.currentThread().name }
        assertTrue(MainThread.diskIO.submit(name).get().matches(Regex("iron_branch_io_\\d+")))
        assertTrue(MainThread.singleIO.submit(name).get().matches(Regex("iron_branch_single_io_\\d+")))
    }
}
