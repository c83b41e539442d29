/*
 * Builds a Retrofit instance whose calls are adapted by NetworkResponseAdapterFactory, with the
 * base URL from Keys and the supplied Jackson converter.
 */
package api.client

import ir.norrenix.diet.utils.Keys
import app.network.coroutine.NetworkResponseAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object RetrofitWithCallAdapterProvider {
    fun provideRetrofitWithCallAdapter(
        networkModule: NetworkModule,
        httpClient: OkHttpClient.Builder,
        convertFactory: JacksonConverterFactory,
        callAdapterFactory: CallAdapter.Factory,
    ): Retrofit {
        // The injected callAdapterFactory is ignored; a fresh coroutine call adapter factory is used instead
        return Retrofit.Builder()
            .baseUrl(Keys.getBaseUrl())
            .client(httpClient.build())
            .addConverterFactory(convertFactory)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .build()
    }
}
