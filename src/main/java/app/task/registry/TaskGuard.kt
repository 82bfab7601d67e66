/*
 * Claims a download task with register and releases it with unregister.
 */
package app.task.registry

import app.task.model.DownloadTask
import java.io.IOException

interface TaskGuard {
  fun register(task: DownloadTask)

  @Throws(IOException::class)
  fun unregister(task: DownloadTask)
}
