/*
 * Decorates an RxJava worker. Disposal and its state go straight to the inner worker, while each
 * scheduled task runs inside a try/catch that logs the error with the thread name and reports it
 * when a component exists.
 */
package ir.dorravo.core

import io.reactivex.rxjava3.core.Scheduler.Worker
import io.reactivex.rxjava3.disposables.Disposable
import ir.dorravo.MetrixCore
import ir.dorravo.device.log.Logging
import ir.dorravo.utils.MetrixUnhandledException
import java.util.concurrent.TimeUnit

internal class NamedWorker(
  private val threadName: String,
  private val worker: Worker
) : Worker() {

  override fun dispose() {
    worker.dispose()
  }

  override fun isDisposed(): Boolean = worker.isDisposed

  /**
   * Rx's no-delay schedule(Runnable) calls this overload with zero delay, so those tasks are
   * guarded too.
   */
  override fun schedule(task: Runnable, delay: Long, unit: TimeUnit): Disposable {
    return worker.schedule(Runnable {
      try {
        task.run()
      } catch (t: Throwable) {
        Logging.error(
          "Unhandled error occurred in Metrix $threadName",
          MetrixUnhandledException(t)
        )
        MetrixCore.component?.crashReporter()?.reportCrash(
          t,
          "Unhandled error occurred in Metrix $threadName"
        )
      }
    }, delay, unit)
  }
}
