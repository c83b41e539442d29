/*
 * Produces HomeApi for injection by passing the module, a Retrofit instance and HomeApi.class to
 * ServiceCreator.createService; get always throws, leaving the static method as the only source.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.home.data.remote.api.HomeApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class HomeApiProvider implements InstanceProvider {
    public static HomeApi provideHomeApi(NetworkModule module, Retrofit retrofit) {
        // The cast throws ClassCastException if the created object is not a HomeApi.
        HomeApi api = (HomeApi) ServiceCreator.createService(module, retrofit, "retrofit", HomeApi.class,
                "retrofit.create(HomeApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
