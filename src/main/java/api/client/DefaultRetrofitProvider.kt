/*
 * Builds a Retrofit instance on the base URL from Keys, using the supplied Jackson converter and
 * call adapter factories.
 */
package api.client

import ir.norrenix.diet.utils.Keys
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object DefaultRetrofitProvider {
    fun provideDefaultRetrofit(
        networkModule: NetworkModule,
        httpClient: OkHttpClient.Builder,
        convertFactory: JacksonConverterFactory,
        callAdapterFactory: CallAdapter.Factory,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Keys.getBaseUrl())
            .client(httpClient.build())
            .addConverterFactory(convertFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
    }
}
