/*
 * Supplies SettingApi by delegating creation to ServiceCreator.createService with the module, a
 * Retrofit instance and SettingApi.class, then casting and null-checking the result; get always
 * throws.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.main.dashboard.setting.data.remote.SettingApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class SettingApiProvider implements InstanceProvider {
    public static SettingApi provideSettingApi(NetworkModule module, Retrofit retrofit) {
        // A created object that is not a SettingApi fails this cast with ClassCastException.
        SettingApi api = (SettingApi) ServiceCreator.createService(module, retrofit, "retrofit", SettingApi.class,
                "retrofit.create(SettingApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
