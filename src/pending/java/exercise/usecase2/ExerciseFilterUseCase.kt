package exercise.usecase2

import io.reactivex.Maybe
import app.data.entity.RecentlyExerciseEntity
import app.usecase.MaybeUseCase
import exercise.repository.ExerciseLogRepository

class ExerciseFilterUseCase(val exerciseRepository: ExerciseLogRepository) : MaybeUseCase<Any, Any>() {
    override fun buildUseCaseMaybe(params: Any): Maybe<Any> {
        // params must be a RecentlyExerciseEntity; any other type throws ClassCastException before
        // the repository is reached.
        params as RecentlyExerciseEntity
        return exerciseRepository.insertRecentExercise(params)
    }
}
