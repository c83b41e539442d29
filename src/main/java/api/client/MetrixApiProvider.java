/*
 * Supplies MetrixApi by handing the module, the Retrofit instance and MetrixApi.class to
 * ServiceCreator.createService and returning the cast, non-null result; get never returns an
 * instance.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.metrix.MetrixApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class MetrixApiProvider implements InstanceProvider {
    public static MetrixApi provideMetrixApi(NetworkModule module, Retrofit retrofit) {
        MetrixApi api = (MetrixApi) ServiceCreator.createService(module, retrofit, "retrofit", MetrixApi.class,
                "retrofit.create(MetrixApi::class.java)");
        // A null service triggers a NullPointerException with this message.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
