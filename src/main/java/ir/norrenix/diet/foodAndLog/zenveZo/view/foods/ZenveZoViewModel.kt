package ir.norrenix.diet.foodAndLog.zenveZo.view.foods

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.food.usecase.SaveFoodsUseCase
import food.GetFoodsMaybeUseCase
import food.PersonFoodsUseCase
import food.ZenveZoByNameUseCase
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

/**
 * The personal foods list: the stored personal foods are shown first, then the ones changed on
 * the server since the newest stored one are fetched (GET personal foods?updatedAt), stored, the
 * deleted ones removed, and the list is shown again.
 */
class ZenveZoViewModel(
    private val getLocalFoodsUseCase: PersonFoodsUseCase,
    private val getRemoteFoodsUseCase: ZenveZoByNameUseCase,
    private val saveFoodsUseCase: SaveFoodsUseCase,
    private val deleteLocalFoodsUseCase: GetFoodsMaybeUseCase,
) : ViewModel() {

    @JvmField
    val isLoadingLiveData = MutableLiveData(true)

    @JvmField
    val isEmptyLiveData = MutableLiveData(false)

    val foods = MutableLiveData<List<Food>>()
    val errorMessage = MutableLiveData<String>()

    fun loadFoods() {
        isLoadingLiveData.value = true
        showStored { syncFoods() }
    }

    private fun showStored(then: () -> Unit) {
        getLocalFoodsUseCase.execute({ showFoods(it) }, { it.printStackTrace() }, { showFoods(listOf()) }, then)
    }

    private fun showFoods(list: List<Food>) {
        foods.value = list
        isEmptyLiveData.value = list.isEmpty()
    }

    private fun syncFoods() {
        // With nothing stored yet, every personal food is fetched.
        val updatedAt = foods.value?.maxOfOrNull { it.updatedAt } ?: DEFAULT_UPDATED_AT
        getRemoteFoodsUseCase.execute(
            { response ->
                saveFoodsUseCase.execute({ }, { it.printStackTrace() }, { }, {
                    deleteLocalFoodsUseCase.execute({ it.printStackTrace() }, { }, {
                        showStored { isLoadingLiveData.value = false }
                    }, response.deletedFoods.orEmpty())
                }, response.foods)
            },
            { response ->
                isLoadingLiveData.value = false
                // A failed sync only matters when there is nothing stored to show.
                if (foods.value.isNullOrEmpty()) response.message?.let { errorMessage.value = it }
            },
            params = updatedAt
        )
    }

    companion object {
        private const val DEFAULT_UPDATED_AT = "2010-03-25T07:35:48.193Z"
    }
}
