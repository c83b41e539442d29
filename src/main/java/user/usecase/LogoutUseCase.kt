package user.usecase

import app.usecase.NoParamSingleUseCase
import ae.m_2
import ir.norrenix.diet.network.models.BaseResponse
import user.repository.UserRepository

class LogoutUseCase(
    val userRepository: UserRepository
) : NoParamSingleUseCase<BaseResponse>() {
    /**
     * No local session clearing happens here; only the repository's logout call.
     */
    override fun buildSingle(): m_2<BaseResponse> {
        return userRepository.logoutUser()
    }

}
