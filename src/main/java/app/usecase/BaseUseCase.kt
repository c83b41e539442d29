/*
 * Runs a Single built by a subclass on the io scheduler and hands its result to caller callbacks
 * on the Android main thread. execute can first dispose the last stored subscription, then records
 * the new Disposable in both disposable and compositeDisposable, and turns any failure into a
 * BaseResponse for onError.
 */
package app.usecase

import io.reactivex.Single
import io.reactivex.SingleObserver
import app.network.auth.ResultTransformer
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

abstract class BaseUseCase<T, Params> : UseCaseBase() {

    fun execute(cancelPrevious: Boolean, onSuccess: (T) -> Unit, onError: (BaseResponse) -> Unit, onFinish: () -> Unit = {}, params: Params) {
        if (cancelPrevious) {
            disposable?.takeIf { !it.isDisposed }?.dispose()
        }

        buildUseCaseSingle(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(ResultTransformer())
            .doFinally { onFinish() }
            .subscribe(object : SingleObserver<T> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onSuccess(t: T & Any) {
                    onSuccess.invoke(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A RetrofitException yields its error body parsed as BaseResponse; any other
                    // throwable yields a fixed status-500 response with a fixed message.
                    val response:BaseResponse = when(e){
                       is RetrofitException ->{
                           e.getErrorResponse(BaseResponse::class.java)
                       }
                        else ->{
                           BaseResponse(statusCode = 500,message = "خطایی رخ داده است، لطفا دوباره تلاش کنید", success = false)
                        }
                    }
                    onError.invoke(response)
                }
            }).apply {
                // onSubscribe runs during subscribe, so disposable already holds this call's
                // handle here.
                disposable?.let { compositeDisposable.add(it) }
            }
    }

    internal abstract fun buildUseCaseSingle(params: Params): Single<T>
}
