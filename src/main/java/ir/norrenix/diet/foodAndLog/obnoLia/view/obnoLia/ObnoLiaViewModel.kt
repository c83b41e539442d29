package ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.food.usecase.CheckFoodsExistsUseCase
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaCalorieModel
import obnolia.usecase.GetObnoLiaCaloriesUseCase
import obnolia.usecase.GetObnoLiaDetailUseCase
import obnolia.usecase.GetObnoLiaIdsUseCase
import obnolia.usecase.SaveCalvoNixUseCase

/**
 * The personal packages list: the stored packages are shown first, then the ones changed on the
 * server since the newest stored one are fetched, stored, and the list is shown again.
 */
class ObnoLiaViewModel(
    private val getObnoLiaCaloriesUseCase: GetObnoLiaCaloriesUseCase,
    private val getLastUpdatedAtUseCase: GetObnoLiaIdsUseCase,
    private val getRemoteObnoLiaUseCase: GetObnoLiaDetailUseCase,
    private val saveObnoLiaUseCase: SaveCalvoNixUseCase,
    private val getFoodsUseCase: CheckFoodsExistsUseCase,
) : ViewModel() {

    @JvmField
    val isLoading = MutableLiveData(true)

    @JvmField
    val isEmpty = MutableLiveData(false)

    val packages = MutableLiveData<List<ObnoLiaCalorieModel>>()
    val errorMessage = MutableLiveData<String>()

    fun loadPackages() {
        isLoading.value = true
        showStored { syncPackages() }
    }

    private fun showStored(then: () -> Unit) {
        getObnoLiaCaloriesUseCase.execute(
            { showPackages(it) },
            { it.printStackTrace() },
            { showPackages(listOf()) },
            then
        )
    }

    private fun showPackages(list: List<ObnoLiaCalorieModel>) {
        packages.value = list
        isEmpty.value = list.isEmpty()
    }

    private fun syncPackages() {
        // With nothing stored yet, every package is fetched.
        var updatedAt = DEFAULT_UPDATED_AT
        getLastUpdatedAtUseCase.execute({ updatedAt = it }, { it.printStackTrace() }, { }, {
            getRemoteObnoLiaUseCase.execute(
                { response ->
                    storeFoods(response) {
                        saveObnoLiaUseCase.execute(
                            { }, { it.printStackTrace() }, { },
                            { showStored { isLoading.value = false } },
                            response
                        )
                    }
                },
                { response ->
                    isLoading.value = false
                    // A failed sync only matters when there is nothing stored to show.
                    if (packages.value.isNullOrEmpty()) response.message?.let { errorMessage.value = it }
                },
                params = updatedAt
            )
        })
    }

    /**
     * A package's foods are stored rows the package rows point at (foreign key), so the foods not
     * stored yet are fetched and stored first.
     */
    private fun storeFoods(response: ResponseCalvoNix, then: () -> Unit) {
        val ids = response.packages.flatMap { p -> p.foods.map { it.food } }
        if (ids.isEmpty()) then()
        else getFoodsUseCase.execute(true, { then() }, { isLoading.value = false; errorMessage.value = it.message }, {}, ids)
    }

    companion object {
        private const val DEFAULT_UPDATED_AT = "2010-03-25T07:35:48.193Z"
    }
}
