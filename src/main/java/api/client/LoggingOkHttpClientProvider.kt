/*
 * Returns an unbuilt OkHttp builder with AuthInterceptor and logging but no authenticator, so a
 * 401 reply reaches the caller as an ordinary response.
 */
package api.client

import app.network.auth.AuthInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object LoggingOkHttpClientProvider {
    fun provideHttpClientBuilder(
        networkModule: NetworkModule,
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient.Builder {
        val okHttpBuilder = OkHttpClient.Builder()

        okHttpBuilder.apply {
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            connectTimeout(10, TimeUnit.SECONDS)
            addInterceptor(AuthInterceptor())
            addInterceptor(httpLoggingInterceptor)
            // Lets OkHttp silently retry a request after certain connection-level failures.
            retryOnConnectionFailure(true)
        }

        return okHttpBuilder
    }
}
