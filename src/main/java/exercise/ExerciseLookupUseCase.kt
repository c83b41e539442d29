/*
 * Searches exercises: the untyped params is cast to a String and passed to the repository's
 * search, whose single response is returned.
 */
package exercise

import io.reactivex.Single
import exercise.repository.ExerciseLogRepository
import app.usecase.BaseUseCase
import ir.norrenix.diet.exercise.data.remote.models.ResponseSearchExercise

class ExerciseLookupUseCase constructor(val exerciseRepository: ExerciseLogRepository) :
    BaseUseCase<ResponseSearchExercise, Any?>() {
    override fun buildUseCaseSingle(params: Any?): Single<ResponseSearchExercise> {
        // A null or non-String params makes this cast throw before any search starts.
        return exerciseRepository.searchExercise(params as String)
    }
}
