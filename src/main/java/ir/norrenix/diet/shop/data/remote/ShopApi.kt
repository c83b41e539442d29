/*
 * Retrofit declarations for the shop: listing plans with or without a discount code, checking the
 * subscription, and posting a purchase token for verification.
 */
package ir.norrenix.diet.shop.data.remote

import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.shop.data.remote.model.InAppPurchaseParams
import ir.norrenix.diet.shop.data.remote.model.ResponseShop
import ir.norrenix.diet.user.data.remote.response.user.UserSubscriptionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ShopApi {
    @get:Headers("Content-Type: application/json")
    @get:GET("v3/plan/")
    val shopItems: Single<ResponseShop>

    /**
     * Same path as shopItems; only the discountCode query parameter differs.
     */
    @GET("v3/plan/")
    @Headers("Content-Type: application/json")
    fun getShopItemsWithDiscount(@Query("discountCode") discountCode: String): Single<ResponseShop>

    @GET("v2/subscription/check")
    @Headers("Content-Type: application/json")
    fun checkUserSubscription(): Single<UserSubscriptionResponse>

    /**
     * Sends the purchase data as a JSON body made from InAppPurchaseParams.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/payment/verifyInAppPurchase")
    fun verifyInAppPurchase(@Body params: InAppPurchaseParams): Single<BaseResponse>
}
