/*
 * Process-wide registry that refuses a second task for the same URL or for the same target file;
 * both maps are guarded by the object's lock.
 */
package app.task.registry

import app.task.model.DownloadTask
import java.io.File
import java.io.IOException

object TaskLockManager : TaskGuard {

  private val taskNames = mutableMapOf<String, String>()
  private val filePaths = mutableMapOf<String, String>()

  @Synchronized
  override fun register(task: DownloadTask) {
    if (taskNames[task.url] != null) {
      throw IllegalStateException("Task [${task.url} is exists!")
    }
    // Canonical paths make different spellings collide, e.g. /d/x/../a.zip and /d/a.zip. Both
    // checks run before any insert, so a rejected task leaves the maps unchanged.
    val filePath = File(task.directory, task.name).canonicalPath
    if (filePaths[filePath] != null) {
      throw IllegalStateException("File [$filePath] is occupied!")
    }

    taskNames[task.url] = task.url
    filePaths[filePath] = filePath
  }

  @Synchronized
  @Throws(IOException::class)
  override fun unregister(task: DownloadTask) {
    taskNames.remove(task.url)
    val filePath = File(task.directory, task.name).canonicalPath
    filePaths.remove(filePath)
  }

}
