/*
 * Exposes the saving flag and status message that MealFragment observes; saveVelveLin passes one
 * meal to SaveVelveLinUseCase.
 */
package ir.norrenix.diet.main.dashboard.setting.view.meal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.meal.dashboard.MealErrorHandler
import app.meal.dashboard.MealLoadingSetter
import app.meal.dashboard.NoOpCallback
import dashboard.settings.SaveVelveLinUseCase
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity

class MealViewModel(private val updateMealUseCase: SaveVelveLinUseCase) : ViewModel() {

    var isSaving = MutableLiveData<Boolean>()
    val statusMessage = MutableLiveData<String>()

    fun saveVelveLin(meal: VelveLinEntity) {
        // The first two handlers are built with this view model; the third is a shared no-op
        // instance.
        updateMealUseCase.execute(
            MealErrorHandler(this@MealViewModel),
            MealLoadingSetter(this@MealViewModel),
            NoOpCallback.instance,
            meal
        )
    }

}
