/*
 * Passes a whole RecentlyExerciseEntity list to saveTalsaLor in one call and returns its
 * Completable unchanged; the list is neither checked nor split.
 */
package exercise.usecase2

import io.reactivex.Completable
import app.usecase.CompletableUseCase
import exercise.repository.ExerciseLogRepository
import app.data.entity.RecentlyExerciseEntity

class ExercisesByIdsUseCase(val exerciseRepository: ExerciseLogRepository) : CompletableUseCase<List<RecentlyExerciseEntity>>() {
    override fun buildUseCaseMaybe(params: List<RecentlyExerciseEntity>): Completable {
        return exerciseRepository.saveTalsaLor(params)
    }
}
