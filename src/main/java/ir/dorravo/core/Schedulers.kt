/*
 * Holds the shared schedulers. cpuScheduler runs on one thread, so its tasks execute one at a time
 * in submission order. ioScheduler shares a pool of two threads, and both add NamedScheduler's
 * error handling.
 */
package ir.dorravo.core

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object Schedulers {
  val cpuExecutor: ExecutorService = Executors.newSingleThreadExecutor()
  val cpuScheduler: Scheduler =
    NamedScheduler(
      "computation thread",
      io.reactivex.rxjava3.schedulers.Schedulers.from(cpuExecutor)
    )
  val ioScheduler: Scheduler =
    NamedScheduler(
      "io thread",
      io.reactivex.rxjava3.schedulers.Schedulers.from(Executors.newFixedThreadPool(2))
    )
}
