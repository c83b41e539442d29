package exercise.usecase2

import io.reactivex.Completable
import app.data.entity.RecentlyExerciseEntity
import app.usecase.CompletableUseCase
import exercise.repository.ExerciseLogRepository

class ExerciseListUseCase(val exerciseRepository: ExerciseLogRepository) : CompletableUseCase<Any>() {
    override fun buildUseCaseMaybe(params: Any): Completable {
        // params must be a RecentlyExerciseEntity; any other type throws ClassCastException before
        // the update is built.
        params as RecentlyExerciseEntity
        return exerciseRepository.updateRecentExercise(params)
    }
}
