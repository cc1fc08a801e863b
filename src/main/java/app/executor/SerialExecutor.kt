/*
 * Wraps and queues commands, handing them to the delegate only through scheduleNext, which execute
 * calls just when no task is active.
 */
package app.executor

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(val delegate: Executor): Executor {
  val tasks = ArrayDeque<Runnable>()
  var active: Runnable? = null
  val lock: Any = Any()

  override fun execute(command: Runnable) {
    synchronized(lock) {
      tasks.offer(SerialRunnable(command, this))
      if (active == null) {
        scheduleNext()
      }
    }
  }

  fun scheduleNext() {
    synchronized(lock) {
      val next: Runnable? = tasks.poll()
      // An empty queue clears active, so the next execute call restarts the chain.
      active = next
      if (next != null) {
        delegate.execute(next)
      }
    }
  }
}
