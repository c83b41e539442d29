package ir.dorravo.network

import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally
import io.reactivex.functions.Function

internal class SessionStartFunction<T, R>(private val components: SessionFlow) :
    Function<Any, Any> {
    override fun apply(t: Any): Any {
        val completable = components.updateActivityDuration(t as String)
            .c(DurationLogAction(this))
            .doOnError(DurationErrorHandler(this))
        // onErrorComplete turns any failure into completion, so the result never emits an error
        // downstream.
        return CompletableDoFinally(completable, SessionEndAction(this))
            .onErrorComplete()
    }
}
