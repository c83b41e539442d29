/*
 * Provides RecipeApi for injection: ServiceCreator.createService receives the module, a Retrofit
 * instance and RecipeApi.class, and the cast result is returned if non-null; get always throws.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.recipe.data.remote.api.RecipeApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class RecipeApiProvider implements InstanceProvider {
    public static RecipeApi provideRecipeApi(NetworkModule module, Retrofit retrofit) {
        // The cast throws ClassCastException when the created object is not a RecipeApi.
        RecipeApi api = (RecipeApi) ServiceCreator.createService(module, retrofit, "retrofit", RecipeApi.class,
                "retrofit.create(RecipeApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
