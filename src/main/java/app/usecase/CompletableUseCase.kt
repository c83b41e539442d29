package app.usecase

/**
 * use case has no return value.
 */
abstract class CompletableUseCase<Params> {
    internal abstract fun buildUseCaseMaybe(params: Params): ae.a_2



    /**
     * Shared no-op default for onFinish. It is an object, so no lambda is made per call.
     */
    object EmptyCompletion : (() -> Unit) {
        override fun invoke() {
        }
    }

    /**
     * Adapts two lambdas to the observer. Completion and the error Throwable are forwarded
     * unchanged.
     */
    class CompletableCallback(
        private val onError: (Throwable) -> Unit,
        private val onComplete: () -> Unit
    ) : te.a_2() {
        override fun onComplete() {
            onComplete.invoke()
        }

        override fun onError(e: Throwable) {
            onError.invoke(e)
        }
    }


    /**
     * onFinish defaults to a shared no-op, so callers may omit it. params goes straight to
     * buildUseCaseMaybe.
     */
    fun execute(
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit,
        onFinish: () -> Unit = EmptyCompletion,
        params: Params
    ) {
        buildUseCaseMaybe(params)
            .i(uf.a_2.c)
            .f(ce.a_2.a())
            // lifecycle hooks: only the after-terminate slot runs onFinish, the rest are empty
            .e(
                ge.a_2.c,
                ge.a_2.c,
                ge.a_2.b,
                ge.a_2.b,
                CallbackRunnable(onFinish, 0),
                ge.a_2.b
            )
            .a(
                CompletableCallback(
                    onError,
                    onComplete
                )
            )
    }


}
