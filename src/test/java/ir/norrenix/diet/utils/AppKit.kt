package ir.norrenix.diet.utils

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.di.AppComponent
import ir.norrenix.diet.application.App
import ir.norrenix.diet.database.DataBaseRoom
import ir.norrenix.diet.start.AppDriver
import org.robolectric.RuntimeEnvironment
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.Worker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executors

/** Steps the job tests share: the app's own database, views by id, what the screen shows, its workers run as WorkManager runs them. */
object AppKit {
    val app: App get() = RuntimeEnvironment.getApplication() as App
    val component: AppComponent get() = app.generatedComponent() as AppComponent
    val db: DataBaseRoom get() = component.singletonComponent.database()

    fun <T : View> view(a: Activity, id: Int): T = a.findViewById<T>(id) ?: error("no view ${a.resources.getResourceName(id)} on ${a.javaClass.simpleName}")

    fun text(d: AppDriver, a: Activity): String = d.screenText(a).joinToString("\n")

    fun show(d: AppDriver, a: Activity, label: String) = println("=== $label ${a.javaClass.simpleName}\n  " + d.screenText(a).joinToString("\n  "))

    /** Runs worker [name] as WorkManager does, made by the app's own factory (App.workerFactory), with [input]. */
    fun runWorker(name: String, input: androidx.work.Data, id: java.util.UUID = java.util.UUID.randomUUID()): ListenableWorker.Result {
        val exec = Executors.newSingleThreadExecutor()
        val done = SettableFuture.create<Void>().apply { set(null) }
        val params = WorkerParameters(id, input, emptyList(), WorkerParameters.RuntimeExtras(), 0, exec,
            WorkManagerTaskExecutor(exec), app.workerFactory, { _, _, _ -> done }, { _, _, _ -> done })
        return when (val w = app.workerFactory.createWorkerWithDefaultFallback(app, name, params)) {
            is RxWorker -> w.createWork().blockingGet()
            is Worker -> w.doWork()
            else -> error("no worker $name")
        }
    }

    /** The enqueued work tagged [tag]. */
    fun enqueued(tag: String): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().filter { it.state == WorkInfo.State.ENQUEUED }

    /** Runs the one work the app enqueued under [tag], its worker and input as enqueued, when its time comes. */
    fun runEnqueued(tag: String): ListenableWorker.Result {
        val id = enqueued(tag).single().id.toString()
        // WorkManager's database is read off the main thread, as WorkManager reads it.
        val spec = Executors.newSingleThreadExecutor().submit<androidx.work.impl.model.WorkSpec> {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id) }.get()!!
        return runWorker(spec.workerClassName, spec.input, java.util.UUID.fromString(spec.id))
    }
}
