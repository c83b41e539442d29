package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.logs.data.remote.api.CyvaRixApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class CyvaRixApiProvider implements InstanceProvider {
    public static CyvaRixApi provideCyvaRixApi(NetworkModule module, Retrofit retrofit) {
        // Casts the created service to CyvaRixApi; a null result throws NullPointerException
        // instead of reaching callers as a null binding.
        CyvaRixApi api = (CyvaRixApi) ServiceCreator.createService(module, retrofit, "retrofit", CyvaRixApi.class,
                "retrofit.create(CyvaRixApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
