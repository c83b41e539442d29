package ir.norrenix.diet.foodAndLog.obnoLia.view.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.diet.FoodLogAverager
import app.foodlog.FoodLogAndFood
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ObnoLia
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.FoodWithPackageFoodEntityId
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaWithFoodsModel
import obnolia.usecase.CreateObnoLiaUseCase
import obnolia.usecase.DeleteObnoLiaUseCase
import obnolia.usecase.GetObnoLiaUseCase
import obnolia.usecase.UpdateObnoLiaUseCase

/**
 * State of the personal-package editor: the package and its foods, the name, the nutrient totals
 * of the foods, and the create, edit and delete requests.
 */
class CreateObnoLiaViewModel(
    val addRemoteAndLocalObnoLiaUseCase: CreateObnoLiaUseCase,
    val updateRemoteAndLocalObnoLiaUseCase: UpdateObnoLiaUseCase,
    val getObnoLiaUseCase: GetObnoLiaUseCase,
    val deleteRemoteAndLocalObnoLiaUseCase: DeleteObnoLiaUseCase
) : ViewModel() {

    var obnoLia = MutableLiveData<ObnoLiaWithFoodsModel?>()
    var packageName = MutableLiveData("")
    var packageID = MutableLiveData<String?>()

    /** True when an existing package is edited; the binding reads it as loading. */
    var isEditMode = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> get() = isEditMode

    /** -2 while the name is blank, 0 when the package can be saved, 50 while it is saved. */
    var statusCode = MutableLiveData(-2)

    /** 50 while a delete runs, 0 otherwise. */
    var count = MutableLiveData(0)
    var message = MutableLiveData<String?>()
    var isDeleted = MutableLiveData<Boolean?>()
    var isDialogVisible = MutableLiveData(false)
    var lorleTra = MutableLiveData<List<AverageFactModel>>()

    fun createNewPackage() {
        obnoLia.value = ObnoLiaWithFoodsModel(ObnoLia("", "", "", "", ArrayList()), ArrayList())
    }

    fun updatePackageName(name: String) {
        packageName.value = name
        statusCode.value = if (name.trim().isEmpty()) -2 else 0
    }

    /** The entry id of a new food is the current time. */
    fun addFood(food: Food) {
        obnoLia.value?.foods?.add(FoodWithPackageFoodEntityId(System.currentTimeMillis(), food))
        obnoLia.value = obnoLia.value
        computeFoodFacts()
    }

    /** Totals the nutrients of the package's foods, each scaled by its amount and unit. */
    fun computeFoodFacts() {
        val logs = obnoLia.value?.foods.orEmpty().map {
            FoodLogAndFood(FoodLog(it.obnoLiaFoodEntityId.toString(), it.food.amount, 0L, it.food.id, "", it.food.primaryFoodUnit, "", ""), it.food)
        }
        FoodLogAverager().scaleLogsToFacts(logs) { lorleTra.value = it }
    }
}
