/*
 * Supplies WeightLogApi by handing the module, a Retrofit instance and WeightLogApi.class to
 * ServiceCreator.createService, casting and null-checking the result; get always throws, so only
 * the static method yields one.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.weightLog.data.remote.api.WeightLogApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class WeightLogApiProvider implements InstanceProvider {
    public static WeightLogApi provideWeightLogApi(NetworkModule module, Retrofit retrofit) {
        // The cast throws ClassCastException if the created object is not a WeightLogApi.
        WeightLogApi api = (WeightLogApi) ServiceCreator.createService(module, retrofit, "retrofit", WeightLogApi.class,
                "retrofit.create(WeightLogApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
