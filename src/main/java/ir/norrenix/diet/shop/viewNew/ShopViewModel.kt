/*
 * Keeps a shop screen's state in LiveData fields that the screen observes. checkUserSubscription
 * turns the subscription use case's expiry time into expireDate, remainingDays and
 * hasSubscription, and loadShopList fills shopItems from the shop use case. Each use case call
 * takes three lambdas: the first gets the response, the second an object with a message, and the
 * third takes no argument and clears a loading flag. getUserId reads the user id from preferences
 * once and caches it in userId.
 */
package ir.norrenix.diet.shop.viewNew

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.ui.listeners.DispatchingClickListener

import app.prefs.UserPreferences

import shop2.DorlaVikUseCase
import shop2.ShopItemsUseCase
import shop2.ShopQueryUseCase
import shop2.SubscriptionUseCase
import shop2.VerifyPurchaseUseCase

import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.shop.data.remote.model.ResponseShop
import ir.norrenix.diet.shop.data.remote.model.ShopItem

import app.diet.util.DateUtils

class ShopViewModel constructor(
    private val getShopListUseCase: ShopItemsUseCase,
    val bentoMainPreferences: UserPreferences,
    private val checkUserSubscriptionUseCase: SubscriptionUseCase,
    getLastDietUseCase: DorlaVikUseCase,
    getShopItemsWithDiscountUseCase: ShopQueryUseCase,
    val verifyInAppPurchaseUseCase: VerifyPurchaseUseCase
) : ViewModel() {

    @JvmField
    var userId: String? = null
    var shopItems = MutableLiveData<List<ShopItem>>()
    var expireDate = MutableLiveData<Long>()
    var remainingDays = MutableLiveData<Int>()
    // True while the subscription has not expired (remainingDays is not -1); activity_shop shows
    // the subscription layout or the one without it by this value.
    val hasSubscription = MutableLiveData<Boolean>()
    var lastDiet = MutableLiveData<String?>()
    var lastDietData = MutableLiveData<Data?>()
    var discountData = MutableLiveData<DiscountData>()
    var loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()
    val message = MutableLiveData<String>()

    private val validatePurchaseLoading = MutableLiveData<Boolean>()
    val errorText = MutableLiveData<String>()

    data class DiscountData(
        var shopItems: List<ShopItem>,
        var discountCode: String,
        var reward: Int
    )

    var isLoadingDiscount = MutableLiveData<Boolean>()
    var isShopListLoading = MutableLiveData<Boolean>()
    /**
     * Starts true and is cleared only by loadShopList's lambdas; isSubscribeLoading below also
     * starts true and is cleared by checkUserSubscription's third lambda.
     */
    var isSubscriptionLoading = MutableLiveData(true)
    var isSubscribeLoading = MutableLiveData(true)

    val clickListener: View.OnClickListener = DispatchingClickListener(this)

    fun checkUserSubscription() {
        isSubscribeLoading.value = true
        checkUserSubscriptionUseCase.execute(
            {
                expireDate.value = it.expireDate

                // A zero, negative or past expiry gives -1. A future one gives the days between
                // the end of the expiry day and the start of today, as counted by
                // DateUtils.getDaysBetween.
                remainingDays.value = if (it.expireDate > 0) {
                    if (it.expireDate > System.currentTimeMillis()) {
                        DateUtils.getDaysBetween(
                            DateUtils.getEndOfDay(it.expireDate),
                            DateUtils.getStartOfDay(System.currentTimeMillis())
                        )
                    } else {
                        -1
                    }
                } else {
                    -1
                }
                // Only the -1 value counts as no subscription, so any other day count, including
                // 0, sets this to true.
                hasSubscription.value = remainingDays.value != -1
            },
            {
                message.value = it.message
            },
            {
                isSubscribeLoading.value = false
            }
        )
    }

    fun loadShopList() {
        isSubscriptionLoading.value = true
        // isShopListLoading is false at the start and on success, and becomes true only in the
        // error lambda.
        isShopListLoading.value = false
        getShopListUseCase.execute(
            {
                // A null plans list becomes an empty list, so observers never get null.
                shopItems.value = it.plans ?: ArrayList()
                isSubscriptionLoading.value = false
                isShopListLoading.value = false
            },
            {
                this.errorMessage.value = it.message
                isShopListLoading.value = true
            },
            {
                isSubscriptionLoading.value = false
            }

        )
    }

    /**
     * Null plans become an empty list and a null reward becomes 0 before they are wrapped with the
     * code.
     */
    private fun setDiscountData(response: ResponseShop, discountCode: String) {
        discountData.value = DiscountData(response.plans ?: ArrayList(), discountCode, response.reward ?: 0)
    }

    /**
     * Reads the "id" preference only while userId is null, falling back to "-" when the key is
     * absent. It then keeps the value in userId, so later calls skip the preferences.
     */
    fun getUserId(): String? {
        if (userId == null) {
            userId = bentoMainPreferences.prefs.getString("id", "-")
        }
        return userId
    }
}
