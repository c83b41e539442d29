package shop2

import ae.m_2
import app.usecase.NoParamSingleUseCase
import ir.norrenix.diet.user.data.remote.response.user.UserSubscriptionResponse
import shop.ShopRepository

class SubscriptionUseCase(val shopRepository: ShopRepository) : NoParamSingleUseCase<UserSubscriptionResponse>() {

    /**
     * Takes no parameters; every build asks the repository for the subscription check.
     */
    override fun buildSingle(): m_2<UserSubscriptionResponse> = shopRepository.checkUserSubscription()
}
