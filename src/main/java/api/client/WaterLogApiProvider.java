/*
 * Provides WaterLogApi for injection: ServiceCreator.createService receives the module, the
 * Retrofit instance and WaterLogApi.class, and the cast result is returned only when non-null; get
 * never returns.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.waterLog.data.remote.api.WaterLogApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class WaterLogApiProvider implements InstanceProvider {
    public static WaterLogApi provideWaterLogApi(NetworkModule module, Retrofit retrofit) {
        WaterLogApi api = (WaterLogApi) ServiceCreator.createService(module, retrofit, "retrofit", WaterLogApi.class,
                "retrofit.create(WaterLogApi::class.java)");
        // A null from the creator is rejected here with a NullPointerException.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
