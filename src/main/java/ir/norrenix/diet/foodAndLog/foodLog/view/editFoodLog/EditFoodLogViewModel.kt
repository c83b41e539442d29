/*
 * Backs a screen that edits or deletes one food log, which bindFoodLog must store first because
 * updateFoodLog and deleteFoodLog read it with !!. updateFoodLog writes the edited amount onto the
 * bound log and passes it to the update use case. deleteFoodLog passes it to the delete use case
 * and, on failure, asks the restore use case to bring it back locally. The view learns the outcome
 * only through LiveData: the success flags, isLoading, errorMessage and the progress values, which
 * are 50 while a request runs.
 */
package ir.norrenix.diet.foodAndLog.foodLog.view.editFoodLog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.diet.FoodLogAmountReader
import app.foodlog.FoodLogAndFood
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

class EditFoodLogViewModel(
    val updateFoodLogUseCase: UpdateFoodLogUseCase,
    val setFoodLogDeletedLocalUseCase: RestoreFoodLogsUseCase,
    val deleteFoodLogUseCase: SendFoodLogsUseCase,
    val bentoMainPreferences: UserPreferences
) : ViewModel() {
    var foodLogAndFood = MutableLiveData<FoodLogAndFood>()
    var amount = MutableLiveData<String>()
    var foodName = MutableLiveData<String>()

    var mealTitle = MutableLiveData<String>()

    var updateProgress = MutableLiveData<Int>(0)
    var deleteProgress = MutableLiveData<Int>(0)
    var isLoading = MutableLiveData<Boolean>(false)

    var updateSuccess = MutableLiveData<Boolean>()

    var deleteSuccess = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()

    // Brings the logs back locally after the remote delete has failed.
    private fun setFoodLogDeletedIsFalse(foodLogs: List<FoodLog>) {
        // The completion re-enables the bound log rather than the passed list, so the same log
        // must still be bound when the callback fires.
        setFoodLogDeletedLocalUseCase.execute(
            { it.printStackTrace() },
            {
                foodLogAndFood.value!!.foodLog.isDelete = false
            },
            params = foodLogs
        )
    }

    /**
     * isLoading and deleteProgress are set before the request starts. The first callback marks
     * success and the second starts the local restore.
     */
    fun deleteFoodLog() {
        isLoading.value = true
        deleteProgress.value = 50
        deleteFoodLogUseCase.execute(
            {
                deleteSuccess.value = true
            },
            {
                setFoodLogDeletedIsFalse(mutableListOf(foodLogAndFood.value!!.foodLog))
            },
            {

            },
            mutableListOf(foodLogAndFood.value!!.foodLog)
        )
    }

    fun bindFoodLog(foodLogAndFood: FoodLogAndFood) {
        this.foodLogAndFood.value = foodLogAndFood
        // foodName becomes null when the log has no food attached.
        foodName.value = foodLogAndFood.food?.name
        // The stored amount is converted to Double and formatted, so the edit field starts from
        // the value already saved.
        amount.value = DateUtils.formatNumber(FoodLogAmountReader.requireLogAmount(foodLogAndFood.foodLog).toDouble())
    }

    fun updateFoodLog() {
        isLoading.value = true
        updateProgress.value = 50
        // Missing text counts as "1", and abs turns a negative entry positive, e.g. "-2.5" becomes
        // 2.5. The bound log is changed in place before the request, so it keeps the new amount
        // even if the update fails.
        foodLogAndFood.value?.let { it.foodLog?.amount = abs(DateUtils.parseFloatSafe(amount.value ?: "1")) }
        updateFoodLogUseCase.execute({
            updateSuccess.value = true
        }, { response ->
            isLoading.value = false
            updateProgress.value = 0
            if (response.message != null) {
                // The server's message goes to errorMessage. A response without one gets a fixed
                // message.
                setResponseMessage(response, errorMessage)
            } else {
                errorMessage.value = "\u0639\u062f\u0645 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"
            }
        }, {
        },
            foodLogAndFood.value!!.foodLog,
        )

    }
}
