/*
 * Holds form state as LiveData fields next to an injected AddFoodLogsUseCase and UserPreferences,
 * which this class itself never calls.
 */
package ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.bottomSheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.foodlog3.AddFoodLogsUseCase
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaCalorieModel
import app.prefs.UserPreferences

class AddObnoLiaViewModel(val addFoodLogsRemoteAndLocalUseCase: AddFoodLogsUseCase, val bentoMainPreferences: UserPreferences) : ViewModel() {
    var calorieModel = MutableLiveData<ObnoLiaCalorieModel>()
    var selectedItems = MutableLiveData<List<String>>()
    var dateMillis = MutableLiveData<Long>()
    var titleText = MutableLiveData<String>()
    var descriptionText = MutableLiveData<String>()
    var errorText = MutableLiveData<String>()
    var isValid = MutableLiveData<Boolean>()
    /**
     * Only count starts with a value, 0; every other field holds null until something sets it.
     */
    var count = MutableLiveData(0)

}
