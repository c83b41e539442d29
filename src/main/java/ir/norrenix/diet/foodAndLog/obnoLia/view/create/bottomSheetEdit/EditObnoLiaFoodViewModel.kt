package ir.norrenix.diet.foodAndLog.obnoLia.view.create.bottomSheetEdit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.diet.util.DateUtils
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.FoodWithPackageFoodEntityId

/**
 * State of the sheet that edits one food of a personal package (EditObnoLiaFoodSheet). The two
 * button states take 0 (ready), -2 (disabled) or 50 (busy); quantity is the save button, which is
 * disabled while the typed amount is zero.
 */
class EditObnoLiaFoodViewModel : ViewModel() {
    @JvmField
    val selectedFood = MutableLiveData<FoodWithPackageFoodEntityId>()

    @JvmField
    val foodName = MutableLiveData<String>()

    @JvmField
    val amountText = MutableLiveData<String>()

    @JvmField
    val unitText = MutableLiveData<String>()

    @JvmField
    val quantity = MutableLiveData(0)

    @JvmField
    val maxQuantity = MutableLiveData(0)

    @JvmField
    val isSaving = MutableLiveData(false)

    // The amount is shown without a needless ".0": 2.0 shows as 2, 2.5 stays 2.5.
    fun bindFood(food: FoodWithPackageFoodEntityId) {
        selectedFood.value = food
        foodName.value = food.food.name
        amountText.value = food.food.amount?.let { DateUtils.formatNumber(it.toDouble()) } ?: ""
    }
}
