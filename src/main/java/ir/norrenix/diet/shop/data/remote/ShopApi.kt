package ir.norrenix.diet.shop.data.remote

import ae.m_2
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
    /**
     * Retrofit sees the getter as an ordinary method, so every read of shopItems creates a new
     * call.
     */
    @get:Headers("Content-Type: application/json")
    @get:GET("v3/plan/")
    val shopItems: m_2<ResponseShop>

    /**
     * This is the same endpoint as shopItems, plus the discountCode query parameter.
     */
    @GET("v3/plan/")
    @Headers("Content-Type: application/json")
    fun getShopItemsWithDiscount(@Query("discountCode") discountCode: String): m_2<ResponseShop>

    @GET("v2/subscription/check")
    @Headers("Content-Type: application/json")
    fun checkUserSubscription(): m_2<UserSubscriptionResponse>

    @Headers("Content-Type: application/json")
    @POST("v2/payment/verifyInAppPurchase")
    fun verifyInAppPurchase(@Body params: InAppPurchaseParams): m_2<BaseResponse>
}
