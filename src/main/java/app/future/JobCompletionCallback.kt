/*
 * Mirrors the end of a coroutine job onto the JobFuture's SettableFuture. Normal completion only
 * asserts that the future is done, cancellation cancels it, and a failure sets its cause or the
 * exception itself.
 */
package app.future

import java.util.concurrent.CancellationException

/**
 * Completes a [JobFuture]'s underlying future when its coroutine job completes.
 */
internal class JobCompletionCallback(
    private val future: JobFuture<Any?>,
) : (Throwable?) -> Unit {
    override fun invoke(result: Throwable?) {
        if (result == null) {
            require(future.underlying.isDone)
        } else {
            if (result is CancellationException) {
                future.underlying.cancel(true)
            } else {
                future.underlying.setException(result.cause ?: result)
            }
        }
    }
}
