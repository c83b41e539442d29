/*
 * Forwards one RecentlyExerciseEntity to updateRecentExercise and returns that Completable as is;
 * despite its name, buildUseCaseMaybe overrides the method CompletableUseCase declares.
 */
package exercise.usecase2

import io.reactivex.Completable
import app.data.entity.RecentlyExerciseEntity
import app.usecase.CompletableUseCase
import exercise.repository.ExerciseLogRepository

class ExerciseListUseCase(val exerciseRepository: ExerciseLogRepository) : CompletableUseCase<RecentlyExerciseEntity>() {
    override fun buildUseCaseMaybe(params: RecentlyExerciseEntity): Completable {
        return exerciseRepository.updateRecentExercise(params)
    }
}
