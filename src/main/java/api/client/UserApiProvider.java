/*
 * Supplies UserApi for injection: ServiceCreator.createService gets the module, a Retrofit
 * instance and UserApi.class, and the cast, non-null result is returned; get always throws.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.user.data.remote.UserApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UserApiProvider implements InstanceProvider {
    public static UserApi provideUserApi(NetworkModule module, Retrofit retrofit) {
        // The cast throws ClassCastException when the created object is not a UserApi.
        UserApi api = (UserApi) ServiceCreator.createService(module, retrofit, "retrofit", UserApi.class,
                "retrofit.create(UserApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
