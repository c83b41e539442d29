package user.usecase

import app.usecase.MappedSingleUseCase
import io.reactivex.Single
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import ir.norrenix.diet.user.data.remote.response.user.UpdateUserInfoResponse
import user.repository.UserRepository

class RegisterUseCase(
    val userRepository: UserRepository
) : MappedSingleUseCase<UpdateUserInfoResponse, Any>() {
    override fun buildUseCaseSingle(params: Any): Single<UpdateUserInfoResponse> {
        val model = params as RegisterUserParams
        return userRepository.updateUserProfile(model)
    }

}
