/*
 * Runs a Maybe built from params on the io scheduler and reports on the main thread. A value goes
 * to onSuccess, an empty result to onComplete and a failure to onError, and onFinish runs after
 * any of these. Each subscription is added to disposables, so dispose can cancel every pending
 * run.
 */
package app.usecase

abstract class MaybeUseCase<T, Params> {

    internal abstract fun buildUseCaseMaybe(params: Params): io.reactivex.Maybe<T>

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Disposes pending subscriptions; the use case can still be executed afterwards.
     */
    fun dispose() {
        disposables.clear()
    }

    object EmptyMaybeFinish : (() -> Unit) {
        override fun invoke() {
        }
    }

    class MaybeCallback<T>(
        private val onSuccess: (T) -> Unit,
        private val onError: (Throwable) -> Unit,
        private val onComplete: () -> Unit
    ) : io.reactivex.observers.DisposableMaybeObserver<T>() {

        override fun onError(e: Throwable) {
            onError.invoke(e)
        }

        override fun onComplete() {
            onComplete.invoke()
        }

        /**
         * A Maybe ends with either onSuccess or onComplete, never both, so callers must not wait
         * for onComplete after a value.
         */
        override fun onSuccess(t: T & Any) {
            onSuccess.invoke(t)
        }
    }

    fun execute(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit,
        onFinish: () -> Unit = EmptyMaybeFinish,
        params: Params
    ) {
        // doFinally also runs onFinish when dispose cancels the run.
        disposables.add(buildUseCaseMaybe(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally(CallbackRunnable(onFinish, 1))
            .subscribeWith(
                MaybeCallback(
                    onSuccess,
                    onError,
                    onComplete
                )
            ))
    }


}
