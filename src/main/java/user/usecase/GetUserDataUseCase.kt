/*
 * Fetches the user profile by returning UserRepository.getUserProfile's UserDataResponse Single
 * directly, with no parameters.
 */
package user.usecase

import app.usecase.NoParamSingleUseCase
import io.reactivex.Single
import ir.norrenix.diet.user.data.remote.response.user.UserDataResponse
import user.repository.UserRepository

class GetUserDataUseCase(
    val userRepository: UserRepository
) : NoParamSingleUseCase<UserDataResponse>() {
    override fun buildSingle(): Single<UserDataResponse> {
        return userRepository.getUserProfile()
    }

}
