package ir.norrenix.diet.foodAndLog.zenveZo.view.create.createUnitRatio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.diet.util.DateUtils
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import java.util.UUID

/**
 * State of UnitRatioBottomSheet. ratio is the ratio being edited (the sheet writes the picked unit
 * and the typed amount into it), ratioText the typed amount, selectedUnit the picked unit and
 * editType whether an existing ratio was opened (its second button then deletes it).
 */
class CreateZenveZoUnitRatioViewModel : ViewModel() {
    @JvmField
    val ratio = MutableLiveData<FoodUnitRatioArray?>()

    @JvmField
    val ratioText = MutableLiveData<String>()

    @JvmField
    val selectedUnit = MutableLiveData<UnitId?>()

    @JvmField
    val editType = MutableLiveData(false)

    /**
     * A null ratioArray starts a new ratio with a fresh local id (the form matches ratios by id)
     * and no unit yet; the unit and the amount are filled in by the sheet.
     */
    fun setSelectedRatio(ratioArray: FoodUnitRatioArray?) {
        editType.value = ratioArray != null
        ratio.value = ratioArray ?: FoodUnitRatioArray(
            "", UUID.randomUUID().toString(), 0f, UnitId("", false, "", "", ""), "", null
        )
        selectedUnit.value = ratioArray?.unitId
        ratioText.value = ratioArray?.let { DateUtils.formatNumber(it.ratio.toDouble()) } ?: ""
    }
}
