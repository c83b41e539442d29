/*
 * Edits or deletes one quick-add log held in foodLog, with its calorie value edited as text in
 * calorieText. foodLog must be set before an update or a delete, because both read it with !!.
 * updateFoodLog writes the cleaned calorie onto the log and then sends it. deleteFoodLog sends it
 * for deletion and, on failure, restores it locally and clears isLoading. The view sees progress
 * (50 while running), isLoading, the success flags and errorMessage.
 */
package ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import kotlin.math.abs
import app.prefs.UserPreferences
import app.ui.sheet.setResponseMessage
import app.foodlog3.RestoreFoodLogsUseCase
import app.foodlog3.SendFoodLogsUseCase
import app.foodlog3.UpdateFoodLogUseCase
import app.diet.util.DateUtils

class QuickAddFoodLogEditViewModel(
    val updateFoodLogUseCase: UpdateFoodLogUseCase,
    val setFoodLogDeletedLocalUseCase: RestoreFoodLogsUseCase,
    val deleteFoodLogUseCase: SendFoodLogsUseCase,
    val bentoMainPreferences: UserPreferences,
) : ViewModel() {
    var calorieText = MutableLiveData("")
    var foodLog = MutableLiveData<FoodLog>()
    var description = MutableLiveData("")

    var updateProgress = MutableLiveData(0)
    var deleteProgress = MutableLiveData(0)
    var isLoading = MutableLiveData(false)

    var updateSuccess = MutableLiveData<Boolean>()

    var deleteSuccess = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()

    // Brings the logs back locally after the remote delete has failed.
    private fun setFoodLogDeletedIsFalse(foodLogs: List<FoodLog>) {
        // The completion re-enables the bound foodLog rather than the passed list.
        setFoodLogDeletedLocalUseCase.execute(
            { it.printStackTrace() },
            {
                foodLog.value!!.isDelete = false
            },
            params = foodLogs
        )
    }

    fun deleteFoodLog() {
        deleteProgress.value = 50
        isLoading.value = true
        deleteFoodLogUseCase.execute(
            {
                deleteSuccess.value = true
            },
            {
                setFoodLogDeletedIsFalse(mutableListOf(foodLog.value!!))
                // isLoading is cleared only on this failure path. Success leaves it for the view
                // to handle after deleteSuccess.
                isLoading.value = false
            },
            {

            },
            mutableListOf(foodLog.value!!)
        )
    }

    fun updateFoodLog() {
        updateProgress.value = 50
        isLoading.value = true
        // Missing text counts as "0", and abs turns a negative entry positive, e.g. "-150" becomes
        // 150.
        var calorie = abs(DateUtils.parseIntSafe(calorieText.value ?: "0"))
        // A zero result is bumped to 1, so entering "0" stores a calorie of 1.
        if (calorie <= 0) calorie += 1
        // The log is changed in place before the request is sent, so the view's object carries the
        // new calorie even if the update fails.
        foodLog.value?.calorie = calorie
        // The server's message is shown, and a response without one gets a fixed message. On any
        // error updateProgress goes back to 0.
        updateFoodLogUseCase.execute({
            updateSuccess.value = true
        }, { response ->
            if (response.message != null) {
                setResponseMessage(response, errorMessage)
            } else {
                errorMessage.value = "\u0639\u062f\u0645 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"
            }
            updateProgress.value = 0
            isLoading.value = false
        }, {
        },
            foodLog.value!!)
    }
}
