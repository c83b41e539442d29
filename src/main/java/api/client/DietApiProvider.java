/*
 * Builds the DietApi binding: provideDietApi passes the module, a Retrofit instance and
 * DietApi.class to ServiceCreator.createService and returns the result, while get never yields an
 * instance.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.plan.data.remote.api.DietApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class DietApiProvider implements InstanceProvider {
    public static DietApi provideDietApi(NetworkModule module, Retrofit retrofit) {
        // The cast throws ClassCastException if the created object is not a DietApi.
        DietApi api = (DietApi) ServiceCreator.createService(module, retrofit, "retrofit", DietApi.class,
                "retrofit.create(DietApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
