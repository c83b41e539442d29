package exercise.usecase2

import ae.f_2
import app.data.entity.RecentlyExerciseEntity
import app.usecase.MaybeUseCase
import exercise.repository.ExerciseLogRepository

class ExerciseFilterUseCase(val exerciseRepository: ExerciseLogRepository) : MaybeUseCase() {
    override fun buildUseCaseMaybe(params: Any): f_2<Any> {
        // params must be a RecentlyExerciseEntity; any other type throws ClassCastException before
        // the repository is reached.
        params as RecentlyExerciseEntity
        return exerciseRepository.insertRecentExercise(params)
    }
}
