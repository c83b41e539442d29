/*
 * Holds the state of a screen that logs one food into one meal on a given date. setArguments must
 * run first: it stores the food id, the meal and the date, and it either keeps a Food passed in or
 * fetches one through loadFoods. loadFoods fills food or foodsError and switches isLoading around
 * the request. addFood writes the typed amount into the loaded Food and submits it as a log under
 * the user id kept in preferences. On success it sets isAdded; on failure it sets errorMessage and
 * resets progress and isSubmitting.
 */
package ir.norrenix.diet.foodAndLog.food.view.selectFood

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.foodlog3.AddFoodLogsUseCase
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import kotlin.math.absoluteValue
import app.prefs.UserPreferences
import app.ui.sheet.setResponseMessage
import app.food.usecase.CheckFoodsExistsUseCase
import app.diet.util.DateUtils

class SelectFoodViewModel(
    private val getRemoteAndLocalFoodsUseCase: CheckFoodsExistsUseCase,
    private val addFoodLogsRemoteAndLocalUseCase: AddFoodLogsUseCase,
    private val bentoMainPreferences: UserPreferences
) : ViewModel() {

    var foodId = MutableLiveData<String>(null)
    var food = MutableLiveData<Food>()
    var meals = MutableLiveData<List<String>>()
    var date = MutableLiveData<Long>()
    var isLoading = MutableLiveData<Boolean>()
    var amount = MutableLiveData<String>()
    var note = MutableLiveData<String>()
    var errorMessage = MutableLiveData<String>()
    var foodsError = MutableLiveData<String>()
    var isSaving = MutableLiveData(false)
    var isAdded = MutableLiveData<Boolean>()
    var progress = MutableLiveData(-2)
    var isSubmitting = MutableLiveData(false)

    /**
     * When food is null, foodId must be non-null, because loadFoods dereferences it with !!. The
     * meal is always wrapped as a one-item list.
     */
    fun setArguments(foodId: String?, food: Food?, meal: String, date: Long) {
        this.foodId.value = foodId
        this.meals.value = mutableListOf(meal)
        this.date.value = date
        if (food == null) {
            loadFoods()
        } else {
            this.food.value = food
        }
    }

    /**
     * Needs date, meals and food to be set, since the request params dereference all three with
     * !!.
     */
    fun addFood() {
        progress.value = 50

        isSubmitting.value = true

        // This overwrites the amount on the Food object held in food. A null amount counts as "1",
        // and absoluteValue drops the sign, so "-2.5" is stored as 2.5 if it parses as -2.5.
        food.value?.amount =
            DateUtils.parseFloatSafe(amount.value ?: "1").absoluteValue

        // The three lambdas handle success, failure and a third callback that is left empty.
        addFoodLogsRemoteAndLocalUseCase.execute(
            {
                isAdded.value = true
            },
            {
                // A failure that carries no message falls back to a fixed error text.
                if (it.message != null) {
                    setResponseMessage(it, errorMessage)
                } else {
                    errorMessage.value =
                        "خطا در اضافه کردن غذا، لطفا دوباره تلاش کنید"
                }
                // progress and isSubmitting are reset only on failure; after a success they stay
                // at 50 and true.
                progress.value = 0
                isSubmitting.value = false
            },
            {

            },
            AddFoodLogsUseCase.Params(
                date.value!!,
                meals.value!!,
                mutableListOf(food.value!!),
                bentoMainPreferences.prefs.getString("id", "-1")!!,
                null
            )
        )
    }

    // A food must be loaded and a non-zero amount typed before it can be logged.
    fun isValid(): Boolean =
        food.value != null && DateUtils.parseFloatSafe(amount.value).absoluteValue > 0f

    /**
     * Only the first food returned is used, even though the request takes a list of ids.
     */
    fun loadFoods() {
        isLoading.value = true
        getRemoteAndLocalFoodsUseCase.execute(
            true,
            {
                // An empty result is treated as an error, so food keeps its old value and
                // foodsError is set.
                if (it.isEmpty()) {
                    isLoading.value = false
                    foodsError.value =
                        "خطا در دریافت اطلاعات غذا"

                } else {
                    isLoading.value = false
                    food.value = it.first()
                }
            },
            {
                isLoading.value = false
                setResponseMessage(it, foodsError)
            },
            { },
            mutableListOf(foodId.value!!)
        )
    }
}
