/*
 * Parameterless use case that exposes the repository's user subscription check as a Single of
 * UserSubscriptionResponse, with no mapping.
 */
package shop2

import io.reactivex.Single
import app.usecase.NoParamSingleUseCase
import ir.norrenix.diet.user.data.remote.response.user.UserSubscriptionResponse
import shop.ShopRepository

class SubscriptionUseCase(val shopRepository: ShopRepository) : NoParamSingleUseCase<UserSubscriptionResponse>() {

    override fun buildSingle(): Single<UserSubscriptionResponse> = shopRepository.checkUserSubscription()
}
