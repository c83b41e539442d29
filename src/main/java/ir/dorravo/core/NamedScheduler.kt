/*
 * Wraps another RxJava scheduler so that every task it runs is guarded by a try/catch. This covers
 * direct, delayed and periodic tasks, and tasks run through its workers. A caught error is logged
 * under the scheduler's thread name and passed to the crash reporter. Its workers are NamedWorker
 * instances around the delegate's workers. The base Scheduler's direct methods run tasks through
 * createWorker, so direct tasks pass through both wrappers, and the inner catch here handles the
 * error first.
 */
package ir.dorravo.core

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Scheduler.Worker
import io.reactivex.rxjava3.disposables.Disposable
import ir.dorravo.MetrixCore
import ir.dorravo.device.log.Logging
import ir.dorravo.utils.MetrixUnhandledException
import java.util.concurrent.TimeUnit

// Runs tasks on the delegate scheduler; any error a task throws is logged and reported instead of being rethrown.
internal class NamedScheduler(private val threadName: String, private val delegate: Scheduler) :
  Scheduler() {
  /**
   * Each delegate worker is wrapped, so tasks scheduled on it get the same error handling and
   * thread name.
   */
  override fun createWorker(): Worker {
    return NamedWorker(threadName, delegate.createWorker())
  }

  override fun scheduleDirect(task: Runnable): Disposable {
    return super.scheduleDirect(Runnable {
      try {
        task.run()
      } catch (t: Throwable) {
        Logging.error(
          "Unhandled error occurred in Metrix $threadName",
          MetrixUnhandledException(t)
        )
        // When no component is set, the error is only logged and not reported.
        MetrixCore.component?.crashReporter()?.reportCrash(
          t,
          "Unhandled error occurred in Metrix $threadName"
        )
      }
    })
  }

  override fun scheduleDirect(task: Runnable, delay: Long, unit: TimeUnit): Disposable {
    return super.scheduleDirect(Runnable {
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

  /**
   * The catch sits inside each run, so a failing run is swallowed and later periods still fire.
   */
  override fun schedulePeriodicallyDirect(
    task: Runnable,
    initialDelay: Long,
    period: Long,
    unit: TimeUnit
  ): Disposable {
    return super.schedulePeriodicallyDirect(Runnable {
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
    }, initialDelay, period, unit)
  }
}
