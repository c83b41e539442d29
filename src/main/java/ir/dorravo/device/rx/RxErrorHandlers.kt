package ir.dorravo.device.rx

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import ir.dorravo.device.log.Logging

// Consumers and subscribe helpers that keep the SDK's stream errors in its log instead of
// letting them reach RxJava's global error handler. Tags name the log entries.

private fun logStreamError(tags: Array<out String>, t: Throwable) =
    Logging.logger.error(tags.joinToString(), "Error in an SDK stream", t)

internal class LogErrorConsumer(private val tags: Array<out String>) : Consumer<Throwable> {
    override fun accept(t: Throwable) = logStreamError(tags, t)
}

internal class SubscribeErrorLogger(private val tags: Array<out String>) : Consumer<Throwable> {
    override fun accept(t: Throwable) = logStreamError(tags, t)
}

internal class ObservableErrorLogger(private val tags: Array<out String>) : Consumer<Throwable> {
    override fun accept(t: Throwable) = logStreamError(tags, t)
}

internal class CompletableErrorLogger(private val tags: Array<out String>) : Consumer<Throwable> {
    override fun accept(t: Throwable) = logStreamError(tags, t)
}

/**
 * Ends a failed stream quietly.
 */
internal object EmptyFallback : Function<Throwable, Observable<Nothing>> {
    override fun apply(t: Throwable): Observable<Nothing> = Observable.empty()
}

/**
 * Passes each item to [onNext]; an error thrown there goes to [onError], or to the log.
 */
internal class NextHandler<T : Any>(
    private val onNext: ((T) -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
    private val tags: Array<out String>
) : Consumer<T> {
    override fun accept(t: T) {
        try {
            onNext?.invoke(t)
        } catch (e: Throwable) {
            onError?.invoke(e) ?: logStreamError(tags, e)
        }
    }
}

internal fun <T : Any> Single<T>.subscribeSafely(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) {
    subscribe(NextHandler(onSuccess, onError, arrayOf()), Consumer(onError))
}

internal fun <T : Any> subscribeMaybe(maybe: Maybe<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) {
    maybe.subscribe(NextHandler(onSuccess, onError, arrayOf()), Consumer(onError))
}
