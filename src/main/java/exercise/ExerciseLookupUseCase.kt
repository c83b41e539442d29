package exercise

import ae.m_2
import exercise.repository.ExerciseLogRepository
import app.usecase.BaseUseCase

class ExerciseLookupUseCase constructor(val exerciseRepository: ExerciseLogRepository) :
    BaseUseCase() {
    override fun buildUseCaseSingle(params: Any?): m_2<*> {
        // params must be the search text; any other type throws ClassCastException.
        return exerciseRepository.searchExercise(params as String)
    }
}
