package exercise

import io.reactivex.Single
import exercise.repository.ExerciseLogRepository
import app.usecase.BaseUseCase

class ExerciseLookupUseCase constructor(val exerciseRepository: ExerciseLogRepository) :
    BaseUseCase() {
    override fun buildUseCaseSingle(params: Any?): Single<*> {
        // params must be the search text; any other type throws ClassCastException.
        return exerciseRepository.searchExercise(params as String)
    }
}
