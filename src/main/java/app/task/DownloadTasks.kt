/*
 * Runs one file download as a cold Flowable on the io scheduler. On subscription the task is
 * registered with the guard, and a HEAD request gives the length and range support. A file already
 * complete ends the flow at once; otherwise storage is prepared, the dispatcher splits the work
 * into fetches, their block counts are summed into progress, and storage commits the file after
 * the last block. The guard's unregister runs on completion, error or dispose alike.
 */
package app.task

import app.task.dispatch.Dispatcher
import app.task.model.DownloadTask
import app.task.registry.TaskGuard
import app.task.request.Request
import app.task.storage.Storage
import app.task.validation.Validator
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.InterruptedIOException

object DownloadTasks {

    /** Asks for the bytes as stored, so Content-Length is the length of the file written. */
    val defaultHeaders: Map<String, String> = mapOf("Accept-Encoding" to "identity")

    /**
     * Downloads [task] on an I/O thread, emitting the progress each time its whole percent changes,
     * and completes once the file is whole in place. The task is held in [guard] from the start
     * until the flow ends, however it ends.
     */
    fun create(
        task: DownloadTask,
        headers: Map<String, String>,
        maxConcurrency: Int,
        rangeSize: Long,
        dispatcher: Dispatcher,
        validator: Validator,
        storage: Storage,
        request: Request,
        guard: TaskGuard
    ): Flowable<DownloadProgress> = Flowable.using({ guard.register(task); task }, {
        // defer delays the HEAD request and file work until subscription, so they run on the io
        // thread, and their exceptions become onError inside using.
        Flowable.defer {
            val head = request.head(task.url, headers)
            val target = File(task.directory, task.name)
            // A file with exactly the reported length counts as done: one progress of 100 is
            // emitted, and neither prepare nor commit runs.
            if (validator.isComplete(target, head.length)) {
                return@defer Flowable.just(DownloadProgress(head.length, head.length))
            }
            storage.prepare(target)
            // scan seeds with 0, so 0 percent comes first; for 20000 bytes in blocks of 8192, 8192
            // and 3616 the percents are 0, 40, 81 and 100. Commit runs only after every fetch
            // completes, so a failed fetch skips it.
            dispatcher.dispatch(head, maxConcurrency, rangeSize) { range -> fetch(task.url, headers, target, range, storage, request) }
                .scan(0L) { done, count -> done + count }
                .map { DownloadProgress(it, head.length) }
                .distinctUntilChanged { progress -> progress.toString() }
                .concatWith(Completable.fromAction { storage.commit(target) })
        }
    }, { guard.unregister(it) }).subscribeOn(Schedulers.io())

    /** One request whose body is written at the start of [range]; emits the count of each block. */
    private fun fetch(
        url: String,
        headers: Map<String, String>,
        target: File,
        range: LongRange?,
        storage: Storage,
        request: Request
    ): Flowable<Int> = Flowable.create({ emitter ->
        try {
            request.get(url, headers, range).use { input ->
                storage.write(target, range?.first ?: 0L, input) { count ->
                    // Stops a disposed download at its next block.
                    if (emitter.isCancelled) throw InterruptedIOException("Download cancelled")
                    emitter.onNext(count)
                }
            }
            emitter.onComplete()
        } catch (e: Exception) {
            // After a dispose there is no one to tell, and tryOnError drops it.
            emitter.tryOnError(e)
        }
    }, BackpressureStrategy.BUFFER)
}
