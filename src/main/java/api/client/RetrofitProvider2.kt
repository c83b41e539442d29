/*
 * Creates a Retrofit instance on the Keys base URL that decodes bodies with the given Jackson
 * converter factory and adapts calls with the given call adapter factory.
 */
package api.client

import ir.norrenix.diet.utils.Keys
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object RetrofitProvider2 {
    fun provideRetrofit(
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
