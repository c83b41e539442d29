/*
 * Builds the ReferrerApi binding by passing the module, the Retrofit instance and
 * ReferrerApi.class to ServiceCreator.createService; get never yields one, so only the static
 * method supplies it.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.referrer.data.remote.ReferrerApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ReferrerApiProvider implements InstanceProvider {
    public static ReferrerApi provideReferrerApi(NetworkModule module, Retrofit retrofit) {
        ReferrerApi api = (ReferrerApi) ServiceCreator.createService(module, retrofit, "retrofit", ReferrerApi.class,
                "retrofit.create(ReferrerApi::class.java)");
        // A null from the creator ends here with a NullPointerException.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
