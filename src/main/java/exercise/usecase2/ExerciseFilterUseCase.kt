/*
 * Inserts one RecentlyExerciseEntity through insertRecentExercise and returns the repository's
 * Maybe of Long unchanged; the entity is passed on without any checks.
 */
package exercise.usecase2

import io.reactivex.Maybe
import app.data.entity.RecentlyExerciseEntity
import app.usecase.MaybeUseCase
import exercise.repository.ExerciseLogRepository

class ExerciseFilterUseCase(val exerciseRepository: ExerciseLogRepository) : MaybeUseCase<Long, RecentlyExerciseEntity>() {
    override fun buildUseCaseMaybe(params: RecentlyExerciseEntity): Maybe<Long> {
        return exerciseRepository.insertRecentExercise(params)
    }
}
