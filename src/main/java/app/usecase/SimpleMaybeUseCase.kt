/*
 * Subscribes a parameterless Maybe on the io scheduler and calls onSuccess, onComplete or onError
 * on the main thread, followed by onFinish. execute keeps no subscription, so a run cannot be
 * cancelled from this class.
 */
package app.usecase

abstract class SimpleMaybeUseCase<T> {

    abstract fun buildMaybe(): io.reactivex.Maybe<T>


    object EmptySimpleFinish : (() -> Unit) {
        override fun invoke() {
        }
    }

    class SimpleMaybeCallback<T>(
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

        override fun onSuccess(t: T & Any) {
            onSuccess.invoke(t)
        }
    }

    fun execute(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit,
        onFinish: () -> Unit = EmptySimpleFinish
    ) {
        // doFinally runs after whichever terminal callback fires. Unlike the Single use cases,
        // errors reach onError as the raw Throwable, without being mapped.
        buildMaybe()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally(CallbackRunnable(onFinish, 2))
            .subscribe(
                SimpleMaybeCallback(
                    onSuccess,
                    onError,
                    onComplete
                )
            )
    }


}
