/*
 * Runs a parameterless Single on the io scheduler, moves to the main thread, passes it through
 * ResultTransformer and reports the value or a BaseResponse error. onFinish is called after
 * success, error or disposal. Subscriptions are held in disposables, so dispose cancels all
 * pending runs and later execute calls still work. Subclasses only supply buildSingle.
 */
package app.usecase

import app.network.auth.ResultTransformer
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

abstract class NoParamSingleUseCase<T> {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    abstract fun buildSingle(): io.reactivex.Single<T>

    fun dispose() {
        disposables.clear()
    }

    fun execute(
        onSuccess: (T) -> Unit,
        onError: (BaseResponse) -> Unit,
        onFinish: () -> Unit = EmptyNoParamFinish
    ) {
        // buildSingle is called anew on each execute, so each call starts an independent run.
        disposables.add(buildSingle()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(ResultTransformer())
            .doFinally(CallbackRunnable(onFinish, 4))
            .subscribeWith(
                NoParamSingleCallback(
                    onSuccess,
                    onError
                )
            ))
    }


    object EmptyNoParamFinish : (() -> Unit) {
        override fun invoke() {
        }
    }

    class NoParamSingleCallback<T>(
        private val onSuccess: (T) -> Unit,
        private val onError: (BaseResponse) -> Unit
    ) : io.reactivex.observers.DisposableSingleObserver<T>() {

        /**
         * A RetrofitException is turned into a BaseResponse through getErrorResponse. Any other
         * throwable is replaced by a BaseResponse with code 500, false and a fixed message. In
         * both cases the stack trace is printed first.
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
