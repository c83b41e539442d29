package user.usecase

import app.usecase.SingleUseCase
import ae.m_2
import ir.norrenix.diet.user.data.remote.params.LoginGoogleParams
import user.repository.UserRepository

class LoginGoogleUseCase(
    val userRepository: UserRepository
) : SingleUseCase<Any>() {
    override fun buildUseCaseSingle(params: Any): m_2<Any> {
        // params must be LoginGoogleParams; otherwise the cast throws ClassCastException before
        // any repository call.
        val model = params as LoginGoogleParams
        return userRepository.loginWithGoogle(model)
    }

}
