package user.usecase

import app.usecase.MappedSingleUseCase
import io.reactivex.Single
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import user.repository.UserRepository

class RegisterUseCase(
    val userRepository: UserRepository
) : MappedSingleUseCase<Any>() {
    override fun buildUseCaseSingle(params: Any): Single<Any> {
        val model = params as RegisterUserParams
        return userRepository.updateUserProfile(model)
    }

}
