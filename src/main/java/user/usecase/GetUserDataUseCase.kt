package user.usecase

import app.usecase.NoParamSingleUseCase
import ae.m_2
import ir.norrenix.diet.user.data.remote.response.user.UserDataResponse
import user.repository.UserRepository

/**
 * Parameterless use case that only forwards to the repository's profile fetch.
 */
class GetUserDataUseCase(
    val userRepository: UserRepository
) : NoParamSingleUseCase<UserDataResponse>() {
    override fun buildSingle(): m_2<UserDataResponse> {
        return userRepository.getUserProfile()
    }

}
