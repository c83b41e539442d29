/*
 * Maps each emitted string to a Completable that updates the activity duration, logs completion or
 * failure, runs SessionEndAction once it finishes either way, and then turns any error into normal
 * completion.
 */
package ir.dorravo.network

import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class SessionStartFunction(val components: SessionFlow) :
    Function<String, Completable> {
    override fun apply(t: String): Completable {
        val completable = components.updateActivityDuration(t)
            .doOnComplete(DurationLogAction(this))
            .doOnError(DurationErrorHandler(this))
        return CompletableDoFinally(completable, SessionEndAction(this))
            .onErrorComplete()
    }
}
