/*
 * Holds the form for a quick-add entry (a description, a calorie amount, the date and the meal)
 * and saves it through addFoodLogLocal to the local store only. The view must fill currentDate,
 * meal and amount first, because they are read with !!.
 */
package ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.UserPreferences
import app.foodlog3.AddFoodLogsLocalUseCase
import app.foodlog3.AddFoodLogsUseCase

class QuickAddFoodLogViewModel(
    val addFoodLogsRemoteAndLocalUseCase: AddFoodLogsUseCase,
    val addFoodLogsLocalUseCase: AddFoodLogsLocalUseCase,
    val bentoMainPreferences: UserPreferences
    ) : ViewModel() {
    var amount = MutableLiveData("")
    var description = MutableLiveData("")
    var currentDate = MutableLiveData<Long>()
    var meal = MutableLiveData<String>()
    var isLoading = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()
    var mealIndex = MutableLiveData(-2)
    var addSuccess = MutableLiveData(false)

    // Stores the quick-added log in the local database only.
    fun addFoodLogLocal() {
        addFoodLogsLocalUseCase.execute(
            { addSuccess.value = true },
            { isLoading.value = false },
            {},
            {},
            AddFoodLogsLocalUseCase.Params(
                currentDate.value!!,
                meal.value!!,
                arrayListOf(),
                bentoMainPreferences.prefs.getString("id", "-1")!!,
                quickTitle = description.value,
                quickCalorie = amount.value!!.toFloat().toInt()
            )
        )
    }

}
