/*
 * Holds a shared main-thread handler and two lazily created executors: a single thread that runs
 * tasks one at a time in order, and a four-thread pool.
 */
package app.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object MainThread {

    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    val singleIO: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(SingleIoThreadFactory())
    }

    val diskIO: ExecutorService by lazy {
        Executors.newFixedThreadPool(4, IoThreadFactory())
    }

    /**
     * Runs the block at once when already on the main thread, and otherwise posts it to run later.
     */
    fun runOnMainThread(block: () -> Unit) {
        val mainLooper = Looper.getMainLooper()
        if (mainLooper.thread == Thread.currentThread()) {
            block()
        } else {
            mainHandler.post(BlockRunnable(block))
        }
    }

}
