/*
 * Uses the same naming scheme as the IO pool factory but with a single_io prefix, counting up from
 * 0.
 */
package app.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class SingleIoThreadFactory : ThreadFactory {

  private val counter = AtomicInteger(0)

  override fun newThread(runnable: Runnable): Thread {
    return Thread(runnable).apply {
      name = "iron_branch_single_io_${counter.getAndIncrement()}"
    }
  }

}
