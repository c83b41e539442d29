/*
 * Lets Retrofit wrap each call in NetworkResponseCall; responseType returns successType, so the
 * body converter targets that type.
 */
package app.network.coroutine

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class NetworkResponseCallAdapter<T : Any>(
    private val successType: Type,
    private val retrofit: Retrofit
) : CallAdapter<T, Any> {

    override fun responseType(): Type = successType
    override fun adapt(call: Call<T>): Any {
        return NetworkResponseCall(call, retrofit)
    }
}
