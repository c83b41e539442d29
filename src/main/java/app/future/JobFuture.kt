package app.future

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job

/**
 * Adapts a coroutine [Job] to [ListenableFuture] by delegating every method to a backing
 * [SettableFuture] that is completed when the job finishes.
 */
internal class JobFuture<R>(
    val job: Job,
    val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> by underlying {

    init {
        // Registered at construction, so the future settles whenever the job completes; the cast
        // lets one callback type serve any result type.
        job.invokeOnCompletion(JobCompletionCallback(this as JobFuture<Any?>))
    }

    override fun isCancelled(): Boolean =
        underlying.isCancelled
}
