/*
 * Creates the FoodLogApi binding: the module, the Retrofit instance and FoodLogApi.class go to
 * ServiceCreator.createService, and the cast result is returned only if non-null; get never
 * produces an instance.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.api.FoodLogApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class FoodLogApiProvider implements InstanceProvider {
    public static FoodLogApi provideFoodLogApi(NetworkModule module, Retrofit retrofit) {
        FoodLogApi api = (FoodLogApi) ServiceCreator.createService(module, retrofit, "retrofit", FoodLogApi.class,
                "retrofit.create(FoodLogApi::class.java)");
        // A null from the creator fails here rather than being returned.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
