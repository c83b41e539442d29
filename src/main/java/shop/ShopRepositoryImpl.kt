package shop

import io.reactivex.Maybe
import io.reactivex.Single
import app.meal.db.RecipeCategoryApi
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.shop.data.remote.ShopApi
import ir.norrenix.diet.shop.data.remote.model.InAppPurchaseParams
import ir.norrenix.diet.shop.data.remote.model.ResponseShop
import ir.norrenix.diet.user.data.remote.response.user.UserSubscriptionResponse
import diet.mapper2.DietDataMapper

/**
 * Every method except getLastDiet passes straight through to shopApi with no caching or retry, so
 * callers handle any failure themselves.
 */
class ShopRepositoryImpl(
    val shopApi: ShopApi, val getLocalDiets: RecipeCategoryApi
) :
    ShopRepository {

    /**
     * gets lastDiet
     */
    override fun getLastDiet(): Maybe<Data> {
        // This is the only method that reads getLocalDiets instead of shopApi; its result goes
        // through DIET_DATA_MAPPER before being returned.
        return getLocalDiets.getRecipes().map { DietDataMapper().reverseMap(it) }
    }
    /**
     * Calls getShopItemsWithDiscount of {@link #shopApi} with given code.
     * @param code Discount code
     */
    override fun getDiscountedShopItems(code: String): Single<ResponseShop> {
        return shopApi.getShopItemsWithDiscount(code)
    }

    /**
     * Calls checkUserSubscription of {@link #shopApi}
     */
    override fun checkUserSubscription(): Single<UserSubscriptionResponse> {
        return shopApi.checkUserSubscription()
    }

    /**
     * Calls getShopItems of {@link #shopApi}
     */
    override fun getShopItems(): Single<ResponseShop> {
        return shopApi.shopItems
    }

    /**
     * Calls shopApi's verifyInAppPurchase and returns response.
     * @param inAppPurchaseParams What ever needed for verifying in app purchases.
     */
    override fun verifyInAppPurchase(inAppPurchaseParams: InAppPurchaseParams): Single<BaseResponse> =
        shopApi.verifyInAppPurchase(inAppPurchaseParams)
}
