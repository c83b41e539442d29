package app.network.coroutine

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Gives every Call<T> service method (the suspend functions among them) a [NetworkResponseCallAdapter],
 * so failures reach the caller as CoroutineRetrofitException. Other return types are left to the
 * next factory.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        return NetworkResponseCallAdapter<Any>(getParameterUpperBound(0, returnType), retrofit)
    }
}
