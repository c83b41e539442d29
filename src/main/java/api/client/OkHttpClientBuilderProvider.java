/*
 * Prepares an OkHttpClient.Builder with fixed timeouts, a TokenAuthenticator and
 * connection-failure retries, returning it unbuilt so callers can add settings before build(); the
 * module is only null-checked.
 */
package api.client;

import app.network.auth.TokenAuthenticator;
import app.food.navigation.InstanceProvider;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderProvider implements InstanceProvider {
    public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule module) {
        Objects.requireNonNull(module);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The read timeout is 20 seconds; write and connect below use 10 seconds each.
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.authenticator(new TokenAuthenticator());
        builder.retryOnConnectionFailure(true);
        return builder;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        provideOkHttpClientBuilder(null);
        // Not reached, because the call above throws on its null module.
        throw null;
    }
}
