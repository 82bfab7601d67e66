/*
 * Names each new thread from a shared atomic counter, so the pool's threads read iron_branch_io_0,
 * _1 and so on.
 */
package app.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class IoThreadFactory : ThreadFactory {

  private val counter = AtomicInteger(0)

  override fun newThread(runnable: Runnable): Thread {
    return Thread(runnable).apply {
      name = "iron_branch_io_${counter.getAndIncrement()}"
    }
  }

}
