/*
 * Declares the shop data operations as RxJava Singles: shop listings with or without a discount
 * code, subscription checks and in-app purchase verification. It also declares access to the last
 * stored diet.
 */
package shop

import io.reactivex.Maybe
import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.shop.data.remote.model.InAppPurchaseParams
import ir.norrenix.diet.shop.data.remote.model.ResponseShop
import ir.norrenix.diet.user.data.remote.response.user.UserSubscriptionResponse

interface ShopRepository {
    fun getDiscountedShopItems(code: String): Single<ResponseShop>
    fun checkUserSubscription(): Single<UserSubscriptionResponse>
    fun getShopItems(): Single<ResponseShop>
    fun verifyInAppPurchase(pInAppPurchaseParams: InAppPurchaseParams): Single<BaseResponse>
    /**
     * Returns a Maybe, so it can complete without a diet.
     */
    fun getLastDiet(): Maybe<Data>
}
