/*
 * Turns one resumed activity name into a Completable that runs AddActivityTask and logs success or
 * failure. It then marks the session active either way, and onErrorComplete swallows the error so
 * the returned Completable never fails.
 */
package ir.dorravo.network

internal class ActivityResumeFlow(val sessionFlow: SessionFlow) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Completable> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Completable {
        return io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally(
                io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable(AddActivityTask(sessionFlow, t))
                    .doOnComplete(ResumeLogAction(this))
                    .doOnError(ResumeErrorHandler(this)),
                ResumeCompleteAction(this)
            )
            .onErrorComplete()
    }
}
