package user.usecase

import app.usecase.NoParamSingleUseCase
import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import user.repository.UserRepository

class LogoutUseCase(
    val userRepository: UserRepository
) : NoParamSingleUseCase<BaseResponse>() {
    /**
     * No local session clearing happens here; only the repository's logout call.
     */
    override fun buildSingle(): Single<BaseResponse> {
        return userRepository.logoutUser()
    }

}
