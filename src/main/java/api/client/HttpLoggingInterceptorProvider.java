/*
 * Creates an OkHttp logging interceptor at BODY level, which logs request and response lines,
 * headers and bodies; the module argument is only null-checked, and get always fails.
 */
package api.client;

import app.food.navigation.InstanceProvider;

import java.util.Objects;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider implements InstanceProvider {
    public static HttpLoggingInterceptor provideOkHttpLoggingInterceptor(NetworkModule module) {
        Objects.requireNonNull(module);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY);
        Objects.requireNonNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        provideOkHttpLoggingInterceptor(null);
        // Not reached: the call above already throws on its null module.
        throw null;
    }
}
