package exercise.usecase2

import io.reactivex.Maybe
import app.usecase.MaybeUseCase
import exercise.repository.ExerciseLogRepository

class ExerciseByIdUseCase(val exerciseRepository: ExerciseLogRepository) : MaybeUseCase<Any, Any>() {
    override fun buildUseCaseMaybe(params: Any): Maybe<Any> {
        // A null or non-Int params throws here instead of querying.
        params as Int
        return exerciseRepository.getTalsaLor(params)
    }
}
