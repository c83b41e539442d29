/*
 * Returns an unbuilt OkHttp builder for authenticated calls, with fixed timeouts, AuthInterceptor
 * then the logging interceptor, and TokenAuthenticator, which OkHttp consults when a response
 * comes back 401.
 */
package api.client

import app.network.auth.AuthInterceptor
import app.network.auth.TokenAuthenticator
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object AuthOkHttpClientProvider {
    fun provideAuthHttpClientBuilder(
        networkModule: NetworkModule,
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient.Builder {
        val okHttpBuilder = OkHttpClient.Builder()

        okHttpBuilder.apply {
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            connectTimeout(10, TimeUnit.SECONDS)
            // Runs before the logging interceptor, so the log shows each request as
            // AuthInterceptor passes it on.
            addInterceptor(AuthInterceptor())
            addInterceptor(httpLoggingInterceptor)
            authenticator(TokenAuthenticator())
            retryOnConnectionFailure(true)
        }

        return okHttpBuilder
    }
}
