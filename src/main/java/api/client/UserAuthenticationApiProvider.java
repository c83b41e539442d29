/*
 * Builds the UserAuthenticationApi binding by delegating to ServiceCreator.createService with the
 * module, the Retrofit instance and UserAuthenticationApi.class, then casting and null-checking;
 * get never returns an instance.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.user.data.remote.UserAuthenticationApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UserAuthenticationApiProvider implements InstanceProvider {
    public static UserAuthenticationApi provideUserAuthenticationApi(NetworkModule module, Retrofit retrofit) {
        UserAuthenticationApi api = (UserAuthenticationApi) ServiceCreator.createService(module, retrofit, "retrofit",
                UserAuthenticationApi.class, "retrofit.create(UserAuthenticationApi::class.java)");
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
