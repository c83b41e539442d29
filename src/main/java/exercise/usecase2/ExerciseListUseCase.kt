package exercise.usecase2

import ae.a_2
import app.data.entity.RecentlyExerciseEntity
import app.usecase.CompletableUseCase
import exercise.repository.ExerciseLogRepository

class ExerciseListUseCase(val exerciseRepository: ExerciseLogRepository) : CompletableUseCase() {
    override fun buildUseCaseMaybe(params: Any): a_2 {
        // params must be a RecentlyExerciseEntity; any other type throws ClassCastException before
        // the update is built.
        params as RecentlyExerciseEntity
        return exerciseRepository.updateRecentExercise(params)
    }
}
