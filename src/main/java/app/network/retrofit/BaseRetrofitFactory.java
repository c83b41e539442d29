/*
 * Builds and caches one process-wide Retrofit for the main API. The first call creates an OkHttp
 * client with auth handling, fixed timeouts and retries, and pairs it with a lenient Jackson
 * mapper. The result is stored in baseRetrofit, and later calls return that instance while the
 * field stays set.
 */
package app.network.retrofit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import app.network.adapter.ErrorHandlingCallAdapterFactory;
import app.network.auth.AuthInterceptor;
import app.network.auth.TokenAuthenticator;

import ir.norrenix.diet.utils.Keys;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class BaseRetrofitFactory {

    public static Retrofit baseRetrofit;

    /** The sync steps (sync.SyncStepFunction) ask for the base Retrofit under this name. */
    public static Retrofit getRetrofit() {
        return createBaseRetrofit();
    }

    public static Retrofit createBaseRetrofit() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // AuthInterceptor runs on every request through this client, and OkHttp consults
        // TokenAuthenticator when a response comes back 401.
        httpClient.addInterceptor(new AuthInterceptor());
        httpClient.authenticator(new TokenAuthenticator());
        httpClient.readTimeout(20, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.retryOnConnectionFailure(true);

        // The builder above is configured on each call, but only the call that finds baseRetrofit
        // null uses it, so the first call's client stays in effect.
        if (baseRetrofit == null) {
            // Unknown JSON fields are ignored and unquoted field names are accepted, so {id: 1,
            // extra: 2} still maps onto a class that has only id.
            ObjectMapper objectMapper = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .enable(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES)
                    .registerModule(new KotlinModule());

            baseRetrofit = new Retrofit.Builder()
                    .baseUrl(Keys.getBaseUrl())
                    .client(httpClient.build())
                    .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                    .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
                    .build();
        }
        return baseRetrofit;
    }
}
