package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.api.ObnoLiaApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ObnoLiaApiProvider implements InstanceProvider {
    public static ObnoLiaApi provideObnoLiaApi(NetworkModule module, Retrofit retrofit) {
        // Casts the created service to ObnoLiaApi; if the result is null, requireNonNull
        // throws instead of returning null to the injection graph.
        ObnoLiaApi api = (ObnoLiaApi) ServiceCreator.createService(module, retrofit, "retrofit",
                ObnoLiaApi.class, "retrofit.create(ObnoLiaApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
