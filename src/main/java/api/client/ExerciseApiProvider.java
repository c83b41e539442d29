/*
 * Yields an ExerciseApi for injection by handing the module, the Retrofit instance and
 * ExerciseApi.class to ServiceCreator.createService; get always throws, so only the static method
 * produces instances.
 */
package api.client;

import app.food.navigation.InstanceProvider;
import ir.norrenix.diet.exercise.data.remote.ExerciseApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ExerciseApiProvider implements InstanceProvider {
    public static ExerciseApi provideExerciseApi(NetworkModule module, Retrofit retrofit) {
        // A result that is not an ExerciseApi fails this cast with ClassCastException.
        ExerciseApi api = (ExerciseApi) ServiceCreator.createService(module, retrofit, "retrofit", ExerciseApi.class,
                "retrofit.create(ExerciseApi::class.java)");
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public Object get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
