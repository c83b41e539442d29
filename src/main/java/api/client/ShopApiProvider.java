/*
 * Produces ShopApi for injection from ServiceCreator.createService, given the module, the Retrofit
 * instance and ShopApi.class; get never returns an instance of its own.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.shop.data.remote.ShopApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ShopApiProvider implements InstanceProvider {
    public static ShopApi provideShopApi(NetworkModule module, Retrofit retrofit) {
        ShopApi api = (ShopApi) ServiceCreator.createService(module, retrofit, "retrofit", ShopApi.class,
                "retrofit.create(ShopApi::class.java)");
        // A null service is rejected here with a NullPointerException.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
