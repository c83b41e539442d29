/*
 * Holds the item name and quantity entered in a quick-add sheet, with the quantity starting at
 * zero.
 */
package ir.norrenix.diet.home.view.grocery.bottomSheetQuickAdd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class QuickAddGroceryViewModel : ViewModel() {
    var itemName = MutableLiveData<String>()
    var quantity = MutableLiveData<Int>(0)
}
