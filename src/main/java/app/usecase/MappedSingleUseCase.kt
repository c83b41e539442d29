/*
 * Builds a Single from params, runs it on the io scheduler, switches to the main thread and passes
 * it through ResultTransformer. It then reports the value or an error to the caller and runs
 * onFinish once the stream ends or is disposed. Errors reach the caller as a BaseResponse rather
 * than a Throwable. The subscription is not kept, and the class has no dispose.
 */
package app.usecase

import app.network.auth.ResultTransformer
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

/**
 * use case that return back a single object.
 */
abstract class MappedSingleUseCase<T, Params> {
    internal abstract fun buildUseCaseSingle(params: Params): io.reactivex.Single<T>

    fun execute(
        onSuccess: (T) -> Unit,
        onError: (BaseResponse) -> Unit,
        onFinish: () -> Unit = EmptyMappedFinish,
        params: Params
    ) {
        buildUseCaseSingle(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(ResultTransformer())
            .doFinally(CallbackRunnable(onFinish, 3))
            .subscribe(
                MappedSingleCallback(
                    onSuccess,
                    onError
                )
            )
    }

    object EmptyMappedFinish : (() -> Unit) {
        override fun invoke() {
        }
    }

    class MappedSingleCallback<T>(
        private val onSuccess: (T) -> Unit,
        private val onError: (BaseResponse) -> Unit
    ) : io.reactivex.observers.DisposableSingleObserver<T>() {

        /**
         * The stack trace is printed first. A RetrofitException yields the response built by
         * getErrorResponse. Any other throwable becomes a BaseResponse with code 500, false and a
         * fixed message, so callers handle one error type.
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
