package ir.dorravo.device.rx.adapter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit call adapter for the SDK's RxJava 3 endpoints: `Single<T>` (the body; a non-2xx
 * answer fails with HttpException), `Single<Response<T>>` (the whole response) and `Completable`.
 * Calls run on [scheduler]; with [isAsync] false they execute synchronously there.
 */
internal class RxCallAdapterFactory(
    private val scheduler: Scheduler?,
    private val isAsync: Boolean
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        if (rawType == Completable::class.java) return Adapter<Any>(Void::class.java, Kind.COMPLETABLE)
        if (rawType != Single::class.java) return null
        require(returnType is ParameterizedType) { "Single return type must be parameterized" }
        val inner = getParameterUpperBound(0, returnType)
        if (getRawType(inner) == Response::class.java) {
            require(inner is ParameterizedType) { "Response must be parameterized" }
            return Adapter<Any>(getParameterUpperBound(0, inner), Kind.RESPONSE)
        }
        return Adapter<Any>(inner, Kind.BODY)
    }

    private enum class Kind { BODY, RESPONSE, COMPLETABLE }

    private inner class Adapter<R : Any>(private val type: Type, private val kind: Kind) : CallAdapter<R, Any> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<R>): Any {
            val execute = {
                val response = call.clone().execute()
                if (kind != Kind.RESPONSE && !response.isSuccessful) throw HttpException(response)
                response
            }
            var single: Single<Any> = Single.fromCallable {
                val response = execute()
                when (kind) {
                    Kind.RESPONSE -> response
                    Kind.COMPLETABLE -> Unit
                    Kind.BODY -> response.body() ?: throw NullPointerException("Empty response body")
                }
            }
            if (scheduler != null) single = single.subscribeOn(scheduler)
            return if (kind == Kind.COMPLETABLE) single.ignoreElement() else single
        }
    }
}
