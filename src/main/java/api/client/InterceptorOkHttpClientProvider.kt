/*
 * Returns an unbuilt OkHttp builder with the same timeouts as the other providers, the caller's
 * interceptor, the logging interceptor and connection-failure retries, but no authenticator.
 */
package api.client

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object InterceptorOkHttpClientProvider {
    fun provideInterceptorHttpClientBuilder(
        networkModule: NetworkModule,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        interceptor: Interceptor,
    ): OkHttpClient.Builder {
        val okHttpBuilder = OkHttpClient.Builder()

        okHttpBuilder.apply {
            // A read that stalls for more than 20 s fails the call with SocketTimeoutException;
            // writes and connects allow 10 s each.
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            connectTimeout(10, TimeUnit.SECONDS)
            // The caller's interceptor is added, as an application interceptor that runs
            // before OkHttp's retries.
            addInterceptor(interceptor)
            addInterceptor(httpLoggingInterceptor)
            retryOnConnectionFailure(true)
        }

        return okHttpBuilder
    }
}
