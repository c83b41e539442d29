/*
 * Adapts a Retrofit call so that transport errors and non-2xx HTTP responses reach the caller's
 * callback as CoroutineRetrofitException failures, while successful responses pass through
 * unchanged. NetworkResponseCall forwards state queries and cancellation to the wrapped delegate.
 * On enqueue it hands the delegate a NetworkResponseCallback holding both the caller's callback
 * and this call, and that callback reads the Retrofit instance through the outer reference to
 * convert error bodies into BaseResponse. Only asynchronous use works, since execute throws.
 */
package app.network.coroutine

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.utils.coroutine.factoryAdapter.exception.CoroutineRetrofitException
import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Wraps a [Call] and reports failed or unsuccessful results to the callback
 * as [CoroutineRetrofitException].
 *
 * @see NetworkResponseCallback
 */
class NetworkResponseCall<T : Any>(
    /** Delegate call that does all the work. */
    val delegate: Call<T>,
    /** Retrofit instance used to convert error bodies. */
    private val retrofit: Retrofit
) : Call<T> {

    override fun isCanceled() = delegate.isCanceled

    override fun isExecuted() = delegate.isExecuted

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = Timeout.NONE

    override fun cancel() {
        delegate.cancel()
    }

    override fun execute(): Response<T> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    /**
     * The copy wraps a clone of the delegate with the same Retrofit instance, so it keeps the same
     * error mapping.
     */
    override fun clone(): Call<T> =
        NetworkResponseCall(delegate.clone(), retrofit)

    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(NetworkResponseCallback(callback,this))
    }


    class NetworkResponseCallback<T : Any>(
        private val callback: Callback<T>,
        private val outer: NetworkResponseCall<T>
    ) : Callback<T> {
        /**
         * An IOException becomes a failure with a fixed message, t as its cause and t.hashCode()
         * as its code; any other throwable is wrapped with code -200.
         */
        override fun onFailure(call: Call<T>, t: Throwable) {
            callback.onFailure(
                call,
                if (t is IOException) CoroutineRetrofitException(
                    "خطا در برقراری ارتباط لطفا مجددا تلاش نمایید",
                    t, t.hashCode()
                )
                else CoroutineRetrofitException(t, -200)
            )
        }


        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                callback.onResponse(call, response)
            } else {
                // A failed response is read as a BaseResponse, and its message, which may be null,
                // is reported with the HTTP status code. If the converter lookup, the !! on a
                // missing error body or the conversion throws, a fixed fallback message with the
                // same status code is reported instead.
                try {
                    val errorBodyConverter: Converter<ResponseBody, BaseResponse> =
                        outer.retrofit.responseBodyConverter(
                            BaseResponse::class.java,
                            arrayOfNulls(0)
                        )
                    val message =
                        errorBodyConverter.convert(response.errorBody()!!)?.message
                    callback.onFailure(
                        call,
                        CoroutineRetrofitException(message, Throwable(""), response.code())
                    )
                } catch (e: Exception) {
                    callback.onFailure(
                        call,
                        CoroutineRetrofitException(
                            "مجددا تلاش نمایید",
                            Throwable(""),
                            response.code()
                        )
                    )
                }
            }
        }
    }
}
