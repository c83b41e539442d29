/*
 * Creates the ShoppingKitchenApi binding: the module, a Retrofit instance and
 * ShoppingKitchenApi.class go to ServiceCreator.createService, and the cast result is returned if
 * non-null; get always throws.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.home.data.remote.api.ShoppingKitchenApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ShoppingKitchenApiProvider implements InstanceProvider {
    public static ShoppingKitchenApi provideShoppingKitchenApi(NetworkModule module, Retrofit retrofit) {
        // The cast throws ClassCastException if the created object is not a ShoppingKitchenApi.
        ShoppingKitchenApi api = (ShoppingKitchenApi) ServiceCreator.createService(module, retrofit, "retrofit",
                ShoppingKitchenApi.class, "retrofit.create(ShoppingKitchenApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
