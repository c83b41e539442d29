/*
 * Provides FoodApi by delegating creation to ServiceCreator.createService with the module, a
 * Retrofit instance and FoodApi.class; get always throws, so callers must use the static method.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.foodAndLog.food.data.remote.api.FoodApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class FoodApiProvider implements InstanceProvider {
    public static FoodApi provideFoodApi(NetworkModule module, Retrofit retrofit) {
        // This cast throws ClassCastException when the created object is not a FoodApi.
        FoodApi api = (FoodApi) ServiceCreator.createService(module, retrofit, "retrofit", FoodApi.class,
                "retrofit.create(FoodApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
