/*
 * Splits a download into fetches: one whole-file fetch, or inclusive byte ranges fetched on io
 * threads, at most maxConcurrency at a time, with their block counts merged as they arrive.
 */
package app.task.dispatch

import app.task.request.Head
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

interface Dispatcher {
    /**
     * Fetches the whole file through [fetch], which takes a byte range (null for the whole file)
     * and emits the count of each block written.
     */
    fun dispatch(head: Head, maxConcurrency: Int, rangeSize: Long, fetch: (LongRange?) -> Flowable<Int>): Flowable<Int>
}

/** One request for the whole file, or, where ranges are accepted, pieces of rangeSize bytes. */
object DefaultDispatcher : Dispatcher {

    override fun dispatch(
        head: Head,
        maxConcurrency: Int,
        rangeSize: Long,
        fetch: (LongRange?) -> Flowable<Int>
    ): Flowable<Int> {
        if (!head.acceptsRanges || head.length <= rangeSize) return fetch(null)
        // For 20000 bytes and rangeSize 8192 the starts are 0, 8192 and 16384, giving 0..8191,
        // 8192..16383 and 16384..19999.
        return Flowable.fromIterable(0L until head.length step rangeSize).flatMap({ start ->
            fetch(start until minOf(start + rangeSize, head.length)).subscribeOn(Schedulers.io())
        }, maxConcurrency)
    }
}
