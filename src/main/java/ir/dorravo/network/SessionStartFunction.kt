package ir.dorravo.network

import df.b_2
import io.reactivex.functions.Function

internal class SessionStartFunction<T, R>(private val components: SessionFlow) :
    Function<Any, Any> {
    override fun apply(t: Any): Any {
        val completable = components.updateActivityDuration(t as String)
            .c(DurationLogAction(this))
            .doOnError(DurationErrorHandler(this))
        // onErrorComplete turns any failure into completion, so the result never emits an error
        // downstream.
        return b_2(completable, SessionEndAction(this))
            .onErrorComplete()
    }
}
