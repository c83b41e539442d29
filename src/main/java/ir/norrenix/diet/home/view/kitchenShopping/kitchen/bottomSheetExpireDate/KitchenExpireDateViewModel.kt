/*
 * Holds the expire date chosen in the kitchen bottom sheet as observable LiveData.
 */
package ir.norrenix.diet.home.view.kitchenShopping.kitchen.bottomSheetExpireDate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class KitchenExpireDateViewModel : ViewModel() {

    var expireDate = MutableLiveData<Long>()

}
