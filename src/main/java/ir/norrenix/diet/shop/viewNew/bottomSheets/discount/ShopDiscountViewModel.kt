/*
 * Holds LiveData for a discount bottom sheet: the entered code, the shop response, a loading flag,
 * a message, and a progress value that starts at -2.
 */
package ir.norrenix.diet.shop.viewNew.bottomSheets.discount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import shop2.ShopQueryUseCase

import ir.norrenix.diet.shop.data.remote.model.ResponseShop

class ShopDiscountViewModel constructor(
    val getShopItemsWithDiscountUseCase: ShopQueryUseCase,
) : ViewModel() {
    var discountCode = MutableLiveData<String>()
    var shopResult = MutableLiveData<ResponseShop>()
    var isLoading = MutableLiveData<Boolean>()
    var messageResult = MutableLiveData<String>()
    var progress = MutableLiveData(-2)

}
