/*
 * Builds a Retrofit instance for the base URL from Keys.getTribuneBaseUrl, using the supplied
 * OkHttp builder, Jackson converter and call adapter factory; get on an instance always throws.
 */
package api.client

import app.food.navigation.InstanceProvider
import ir.norrenix.diet.utils.Keys
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class TribuneRetrofitProvider : InstanceProvider<Any>{
    companion object{
        @JvmStatic
        fun provideRetrofit(
            networkModule: NetworkModule,
            httpClient: OkHttpClient.Builder,
            convertFactory: JacksonConverterFactory,
            callAdapterFactory: CallAdapter.Factory
        ): Retrofit {
            return (Retrofit.Builder()
                .baseUrl(Keys.getTribuneBaseUrl())
                .client(httpClient.build())
                .addConverterFactory(convertFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build())
        }
    }

    // Instances are never asked for a value; only provideRetrofit is used.
    override fun get(): Any = throw NullPointerException()
}
