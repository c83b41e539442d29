/*
 * Stamps every outgoing OkHttp request with fixed device-type and version-code headers, then
 * passes it on down the chain.
 */
package api.client

import okhttp3.Interceptor
import okhttp3.Response

object HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any existing value under that name, so a request never carries two
        // copies of it.
        val builder = request.newBuilder().header("x-deviceType", "play")

        // app version code
        val key = "x-versionCode"
        val value = "88"

        val newRequest = builder.header(key, value)
                .build()
        return chain.proceed(newRequest);
    }
}
