/*
 * Wraps ExerciseLogRepository.getTalsaLor as a Maybe use case: the Int parameter passes straight
 * through and the repository's Maybe of RecentlyExerciseEntity list is returned unchanged.
 */
package exercise.usecase2

import io.reactivex.Maybe
import app.usecase.MaybeUseCase
import exercise.repository.ExerciseLogRepository
import app.data.entity.RecentlyExerciseEntity

class ExerciseByIdUseCase(val exerciseRepository: ExerciseLogRepository) : MaybeUseCase<List<RecentlyExerciseEntity>, Int>() {
    override fun buildUseCaseMaybe(params: Int): Maybe<List<RecentlyExerciseEntity>> {
        return exerciseRepository.getTalsaLor(params)
    }
}
