/*
 * Signs the user in through UserRepository.loginWithGoogle and returns its VerifyCodeResponse
 * Single. The params must be a LoginGoogleParams, or the cast throws synchronously instead of
 * producing a Single.
 */
package user.usecase

import app.usecase.SingleUseCase
import io.reactivex.Single
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeResponse
import ir.norrenix.diet.user.data.remote.params.LoginGoogleParams
import user.repository.UserRepository

class LoginGoogleUseCase(
    val userRepository: UserRepository
) : SingleUseCase<VerifyCodeResponse, Any>() {
    override fun buildUseCaseSingle(params: Any): Single<VerifyCodeResponse> {
        val model = params as LoginGoogleParams
        return userRepository.loginWithGoogle(model)
    }

}
