/*
 * Supplies FaqApi for injection: ServiceCreator.createService gets the module, the Retrofit
 * instance and FaqApi.class, and the result is cast and null-checked before return; get never
 * returns.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.faq.data.remote.api.FaqApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class FaqApiProvider implements InstanceProvider {
    public static FaqApi provideFaqApi(NetworkModule module, Retrofit retrofit) {
        FaqApi api = (FaqApi) ServiceCreator.createService(module, retrofit, "retrofit", FaqApi.class,
                "retrofit.create(FaqApi::class.java)");
        // A null service stops here with a NullPointerException carrying this message.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
