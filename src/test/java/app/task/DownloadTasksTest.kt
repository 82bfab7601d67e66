/*
 * Runs DownloadTasks.create end to end against a local ContentServer, with the default parts and
 * TaskLockManager as the guard. It checks byte-exact results, the skip of complete files, error
 * delivery and guard release.
 */
package app.task

import app.task.dispatch.DefaultDispatcher
import app.task.model.DownloadTask
import app.task.registry.TaskLockManager
import app.task.request.DefaultRequest
import app.task.storage.DefaultStorage
import app.task.validation.DefaultValidator
import contentserver.ContentServer
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DownloadTasksTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * JUnit makes a new instance per test, so each test starts its own server on port 8977, which
     * stop closes.
     */
    private val server = ContentServer.start(8977, File("stubs/server/data"))
    private val source = File("stubs/server/data/files/sky_castle.mcpack")

    @After
    fun stop() = server.stop()

    private fun task(file: String, url: String = "http://127.0.0.1:8977/files/$file") =
        DownloadTask(url, file, file, folder.root.path + "/out")

    /**
     * test() subscribes, and awaitDone waits up to 10 seconds for the flow to end, so the asserts
     * see its final state.
     */
    private fun download(task: DownloadTask) = DownloadTasks.create(
        task, DownloadTasks.defaultHeaders, 3, 8192L,
        DefaultDispatcher, DefaultValidator, DefaultStorage, DefaultRequest, TaskLockManager
    ).test().awaitDone(10, TimeUnit.SECONDS)

    @Test
    fun downloadsInRangesByteExact() {
        val task = task(source.name)
        assertEquals("100", download(task).assertComplete().values().last().toString())
        assertArrayEquals(source.readBytes(), File(task.directory, task.name).readBytes())
    }

    @Test
    fun completeFileIsNotFetchedAgain() {
        val task = task(source.name)
        // The same length but different bytes: only the size check can accept it, and unchanged
        // contents show nothing was fetched.
        val placed = ByteArray(source.length().toInt()) { 7 }
        File(task.directory).mkdirs()
        File(task.directory, task.name).writeBytes(placed)
        download(task).assertComplete().assertValue { it.toString() == "100" }
        assertArrayEquals(placed, File(task.directory, task.name).readBytes())
    }

    @Test
    fun httpErrorReachesOnErrorAndReleasesGuard() {
        val task = task("missing.mcpack")
        download(task).assertError(IOException::class.java)
        // register throws while the task is still held, so this succeeding shows the failed flow
        // released the guard.
        TaskLockManager.register(task)
        TaskLockManager.unregister(task)
    }

    @Test
    fun sameUrlIsRefusedWhileRunning() {
        val first = task(source.name)
        TaskLockManager.register(first)
        try {
            download(task("other.mcpack", first.url)).assertError(IllegalStateException::class.java)
        } finally {
            // TaskLockManager is one shared object, so the lock is released even if the assert
            // fails.
            TaskLockManager.unregister(first)
        }
    }
}
