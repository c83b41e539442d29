package shop

import ae.f_2
import ae.m_2
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.shop.data.remote.model.InAppPurchaseParams
import ir.norrenix.diet.shop.data.remote.model.ResponseShop
import ir.norrenix.diet.user.data.remote.response.user.UserSubscriptionResponse

/**
 * Shop data source: shop items with or without a discount code, the subscription check, purchase
 * verification, and the last locally stored diet.
 */
interface ShopRepository {
    fun getDiscountedShopItems(code: String): m_2<ResponseShop>
    fun checkUserSubscription(): m_2<UserSubscriptionResponse>
    fun getShopItems(): m_2<ResponseShop>
    fun verifyInAppPurchase(pInAppPurchaseParams: InAppPurchaseParams): m_2<BaseResponse>
    fun getLastDiet(): f_2<Data>
}
