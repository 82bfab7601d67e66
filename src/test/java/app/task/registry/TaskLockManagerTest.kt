/*
 * Checks that TaskLockManager refuses a second task with the same URL, or the same file under a
 * differently written directory, until the first is unregistered.
 */
package app.task.registry

import app.task.model.DownloadTask
import org.junit.Assert.assertThrows
import org.junit.Test

class TaskLockManagerTest {

    @Test
    fun sameUrlOrSameFileIsRefusedUntilUnregistered() {
        val first = DownloadTask("http://lock.test/a", "a", "a", "target/locks")
        val sameFile = DownloadTask("http://lock.test/b", "a", "a", "target/locks/.")
        TaskLockManager.register(first)
        assertThrows(IllegalStateException::class.java) { TaskLockManager.register(first.copy(name = "b")) }
        assertThrows(IllegalStateException::class.java) { TaskLockManager.register(sameFile) }
        TaskLockManager.unregister(first)
        TaskLockManager.register(first)
        // Unregisters again so the shared manager holds nothing for other tests.
        TaskLockManager.unregister(first)
    }
}
