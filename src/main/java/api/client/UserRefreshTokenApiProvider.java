/*
 * Produces UserRefreshTokenApi by passing the module, a Retrofit instance and
 * UserRefreshTokenApi.class to ServiceCreator.createService and returning the cast result if
 * non-null; get always throws.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.user.data.remote.UserRefreshTokenApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UserRefreshTokenApiProvider implements InstanceProvider {
    public static UserRefreshTokenApi provideUserRefreshTokenApi(NetworkModule module, Retrofit retrofit) {
        // A result that is not a UserRefreshTokenApi fails this cast with ClassCastException.
        UserRefreshTokenApi api = (UserRefreshTokenApi) ServiceCreator.createService(module, retrofit, "retrofit",
                UserRefreshTokenApi.class, "retrofit.create(UserRefreshTokenApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
