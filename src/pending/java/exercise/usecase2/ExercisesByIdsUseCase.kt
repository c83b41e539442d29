package exercise.usecase2

import io.reactivex.Completable
import app.usecase.CompletableUseCase
import exercise.repository.ExerciseLogRepository

class ExercisesByIdsUseCase(val exerciseRepository: ExerciseLogRepository) : CompletableUseCase<Any>() {
    override fun buildUseCaseMaybe(params: Any): Completable {
        // Only the List type is checked; element types are erased, so they go unchecked here.
        params as List<*>
        return exerciseRepository.saveTalsaLor(params)
    }
}
