package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.foodAndLog.zenveZo.data.api.ZenveZoApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ZenveZoApiProvider implements InstanceProvider {
    public static ZenveZoApi provideZenveZoApi(NetworkModule module, Retrofit retrofit) {
        // Casts the created service to ZenveZoApi; requireNonNull turns a null service into a
        // NullPointerException before it leaves this method.
        ZenveZoApi api = (ZenveZoApi) ServiceCreator.createService(module, retrofit, "retrofit",
                ZenveZoApi.class, "retrofit.create(ZenveZoApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
