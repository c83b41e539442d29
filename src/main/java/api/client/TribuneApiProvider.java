/*
 * Provides TribuneApi by handing the module, the Retrofit instance and TribuneApi.class to
 * ServiceCreator.createService; get never yields an instance, so the static method is the only
 * source.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.main.tribun.data.remote.api.TribuneApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class TribuneApiProvider implements InstanceProvider {
    public static TribuneApi provideTribuneApi(NetworkModule module, Retrofit retrofit) {
        TribuneApi api = (TribuneApi) ServiceCreator.createService(module, retrofit, "retrofit", TribuneApi.class,
                "retrofit.create(TribuneApi::class.java)");
        // A null from the creator fails here instead of being returned.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
