/*
 * Builds a Single from params, subscribes on the io scheduler and reports on the main thread.
 * Errors are converted to BaseResponse before they reach onError. Unlike MappedSingleUseCase, no
 * ResultTransformer is applied, so the emitted value goes straight to onSuccess. Subscriptions are
 * collected in disposables, and onFinish runs after success, error or disposal.
 */
package app.usecase

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

/**
 * use case that return back a single object.
 */
abstract class SingleUseCase<T, Params> {
    /**
     * Called on every execute with that call's params.
     */
    internal abstract fun buildUseCaseSingle(params: Params): io.reactivex.Single<T>

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Cancels every subscription started by execute. The use case can still be executed afterwards.
     */
    fun dispose() {
        disposables.clear()
    }

    fun execute(
        onSuccess: (T) -> Unit,
        onError: (BaseResponse) -> Unit,
        onFinish: () -> Unit = EmptySingleFinish,
        params: Params
    ) {
        disposables.add(buildUseCaseSingle(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally(CallbackRunnable(onFinish, 5))
            .subscribeWith(
                SingleCallback(
                    onSuccess,
                    onError
                )
            ))
    }


    object EmptySingleFinish : (() -> Unit) {
        override fun invoke() {
        }
    }

    class SingleCallback<T>(
        private val onSuccess: (T) -> Unit,
        private val onError: (BaseResponse) -> Unit
    ) : io.reactivex.observers.DisposableSingleObserver<T>() {

        /**
         * The stack trace is printed first in both cases. A RetrofitException is mapped through
         * getErrorResponse into a BaseResponse. An IOException or any other non-Retrofit throwable
         * yields a BaseResponse with code 500, false and a fixed message.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            if (e is RetrofitException) {
                val response = e.getErrorResponse(BaseResponse::class.java)
                onError.invoke(response)
            } else {
                onError.invoke(
                    BaseResponse(
                        500,
                        false,
                        "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"
                    )
                )
            }
        }

        override fun onSuccess(t: T & Any) {
            onSuccess.invoke(t)
        }
    }
}
