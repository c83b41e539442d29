/*
 * Returns UserRepository.checkUserSubscription's UserSubscriptionResponse Single unchanged and
 * needs no parameters, so every subscription to the result asks the repository.
 */
package user.usecase

import app.usecase.NoParamSingleUseCase
import io.reactivex.Single
import ir.norrenix.diet.user.data.remote.response.user.UserSubscriptionResponse
import user.repository.UserRepository

class GetUserSubscriptionUseCase(
    val userRepository: UserRepository
) : NoParamSingleUseCase<UserSubscriptionResponse>() {
    override fun buildSingle(): Single<UserSubscriptionResponse> {
        return userRepository.checkUserSubscription()
    }

}
