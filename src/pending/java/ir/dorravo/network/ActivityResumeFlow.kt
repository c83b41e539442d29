package ir.dorravo.network

/**
 * Maps a resumed activity name to work that updates the flow and logs the result or error, then
 * marks the session active.
 */
internal class ActivityResumeFlow(val sessionFlow: SessionFlow) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Completable> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Completable {
        return df.g_2(
            io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally(
                io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable(AddActivityTask(sessionFlow, t))
                    .c(ResumeLogAction(this))
                    .d(
                        io.reactivex.rxjava3.internal.functions.Functions.d,
                        ResumeErrorHandler(this),
                        io.reactivex.rxjava3.internal.functions.Functions.c,
                        io.reactivex.rxjava3.internal.functions.Functions.c,
                        io.reactivex.rxjava3.internal.functions.Functions.c,
                        io.reactivex.rxjava3.internal.functions.Functions.c
                    ),
                ResumeCompleteAction(this)
            ),
            io.reactivex.rxjava3.internal.functions.Functions.f
        )
    }
}
