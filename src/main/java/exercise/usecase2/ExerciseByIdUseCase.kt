package exercise.usecase2

import ae.f_2
import app.usecase.MaybeUseCase
import exercise.repository.ExerciseLogRepository

class ExerciseByIdUseCase(val exerciseRepository: ExerciseLogRepository) : MaybeUseCase() {
    override fun buildUseCaseMaybe(params: Any): f_2<Any> {
        // A null or non-Int params throws here instead of querying.
        params as Int
        return exerciseRepository.getTalsaLor(params)
    }
}
