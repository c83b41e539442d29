package ir.dorravo.session

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.reactivex.rxjava3.core.Completable
import ir.dorravo.core.ComponentRegistry
import ir.dorravo.core.cpuThread
import ir.dorravo.network.ComponentSaveTask
import ir.dorravo.network.SessionClearAction
import ir.dorravo.network.SessionEndLogger

/**
 * Runs once the app has stayed in the background for the session-end threshold: reports the
 * session stop with its activities, then clears the flow for the next session.
 */
internal class SessionEndDetectorTask(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        if (!ComponentRegistry.isReady) return Result.failure()
        val sessionFlow = ComponentRegistry.metrixComponent.sessionFlowProvider.get()
        Completable.fromCallable(ComponentSaveTask(sessionFlow))
            .doOnSubscribe(SessionEndLogger(sessionFlow))
            .doOnComplete(SessionClearAction(sessionFlow))
            .subscribeOn(cpuThread())
            .blockingAwait()
        return Result.success()
    }
}
