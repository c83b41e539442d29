/*
 * Keeps the state of a food-picking sheet as LiveData: the chosen food, whether confirming is
 * allowed, the search text, title, formatted date, a loading flag exposed read-only through
 * isLoading, and an error pair. The only logic turns the chosen food's date into display text, and
 * callers must invoke it after changing the selection or canConfirm.
 */
package ir.norrenix.diet.home.view.grocery.bottomSheetSelectGroceryFood

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.food.usecase.CheckFoodsExistsUseCase
import app.diet.util.DateUtils
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery

class SelectGroceryFoodViewModel(getRemoteAndLocalFoodsUseCase: CheckFoodsExistsUseCase) :
    ViewModel() {

    var selectedFood = MutableLiveData<FoodGrocery?>()
    var canConfirm = MutableLiveData<Boolean>()
    var searchQuery = MutableLiveData<String>()
    var title = MutableLiveData<String?>()
    var dateText = MutableLiveData<String?>()
    private var _showProgress = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _showProgress
    var error = MutableLiveData<Pair<String, String?>>()

    /**
     * Changes dateText only when canConfirm is true and the selected food carries a date; in every
     * other case the earlier text is left as it was, not cleared.
     */
    fun updateDateText() {
        if (canConfirm.value == true &&
            selectedFood.value != null &&
            selectedFood.value?.date != null
        ) {
            selectedFood.value?.date?.let {
                dateText.value = DateUtils.formatFullDate(selectedFood.value?.date
                    ?: System.currentTimeMillis())
            }
        }
    }
}
