package api

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import ir.norrenix.diet.utils.Keys
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Client of the in-app analytics service (KLRequestMethod). Its paths start with "/api/v2/", so
 * they resolve against the host of the base URL. Each request passes its own Authorization header.
 */
class ApiClient {

    companion object {
        /**
         * Shared instance; the workers create it on first use.
         */
        @JvmField
        var instance: ApiClient? = null
    }

    fun buildRetrofit(): Retrofit {
        val httpClient = OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
        // The same lenient Jackson settings as the app's other clients.
        val objectMapper = ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .enable(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES)
            .registerModule(KotlinModule())
        return Retrofit.Builder()
            .baseUrl(Keys.getBaseUrl())
            .client(httpClient)
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
