/*
 * Builds two cached Retrofit instances for the tribune API. Both use Keys.getTribuneBaseUrl with
 * the same lenient Jackson mapper and error-handling call adapter. createJsonRetrofit uses a plain
 * client, while createLoggingRetrofit adds body logging; each keeps its own static field, so the
 * two never share a client. Both clients take their timeouts from applyTimeouts and, unlike
 * BaseRetrofitFactory, add no auth interceptor or authenticator.
 */
package app.network.retrofit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import app.network.adapter.ErrorHandlingCallAdapterFactory;

import ir.norrenix.diet.utils.Keys;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class TribuneRetrofitFactory {
    public static Retrofit tribuneRetrofit;
    public static Retrofit jsonRetrofit;

    public static Retrofit loggingRetrofit;

    public static Retrofit createJsonRetrofit() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        applyTimeouts(httpClient);

        // Only the first call builds jsonRetrofit; later calls return it and leave the freshly
        // configured builder unused.
        if (jsonRetrofit == null) {
            ObjectMapper objectMapper = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .enable(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES)
                    .registerModule(new KotlinModule());

            jsonRetrofit = new Retrofit.Builder()
                    .baseUrl(Keys.getTribuneBaseUrl())
                    .client(httpClient.build())
                    .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                    .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
                    .build();
        }
        return jsonRetrofit;
    }

    public static Retrofit createLoggingRetrofit() {
        // The interceptor logs full request and response bodies on this client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        applyTimeouts(httpClient);
        httpClient.addInterceptor(logging);

        // Cached separately from jsonRetrofit, so the first call here builds a logging client even
        // when the JSON instance already exists.
        if (loggingRetrofit == null) {
            // Ignores unknown fields and accepts unquoted field names, so {name: "a", extra: 1}
            // maps onto a class that has only name.
            ObjectMapper objectMapper = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .enable(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES)
                    .registerModule(new KotlinModule());

            loggingRetrofit = new Retrofit.Builder()
                    .baseUrl(Keys.getTribuneBaseUrl())
                    .client(httpClient.build())
                    .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                    .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
                    .build();
        }
        return loggingRetrofit;
    }

    /**
     * Sets read 20 s, write 30 s and connect 10 s, the same values BaseRetrofitFactory sets
     * inline.
     */
    public static void applyTimeouts(OkHttpClient.Builder httpClient) {
        httpClient.readTimeout(20, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
    }
}
