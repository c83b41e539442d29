/*
 * Runs a subclass-built Completable on the RxJava io scheduler and reports its completion or error
 * to the caller's callbacks on the Android main thread, then calls onFinish. execute keeps no
 * reference to the subscription, so this class cannot cancel a run once it has started.
 */
package app.usecase

/**
 * use case has no return value.
 */
abstract class CompletableUseCase<Params> {
    internal abstract fun buildUseCaseMaybe(params: Params): io.reactivex.Completable



    object EmptyCompletion : (() -> Unit) {
        override fun invoke() {
        }
    }

    class CompletableCallback(
        private val onError: (Throwable) -> Unit,
        private val onComplete: () -> Unit
    ) : io.reactivex.observers.DisposableCompletableObserver() {
        override fun onComplete() {
            onComplete.invoke()
        }

        override fun onError(e: Throwable) {
            onError.invoke(e)
        }
    }


    fun execute(
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit,
        onFinish: () -> Unit = EmptyCompletion,
        params: Params
    ) {
        // A new Completable is built on every call. doAfterTerminate fires only after onComplete
        // or onError has run, and does not fire on disposal.
        buildUseCaseMaybe(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            // lifecycle hooks: only the after-terminate slot runs onFinish, the rest are empty
            .doAfterTerminate(CallbackRunnable(onFinish, 0))
            .subscribe(
                CompletableCallback(
                    onError,
                    onComplete
                )
            )
    }


}
