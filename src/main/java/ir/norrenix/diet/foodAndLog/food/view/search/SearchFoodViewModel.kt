/*
 * Holds the search screen's state as LiveData, along with the use cases that the fragment calls
 * directly. The fragment writes these fields and observes them. recentlyCount caps the recent
 * list, and deleteRecentlyFoods sends trimmed entries to storage.
 */
package ir.norrenix.diet.foodAndLog.food.view.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.dao.RecentlyFoodEntity
import app.food.usecase.FoodSearchUseCase
import ir.norrenix.diet.network.models.diet.searchFood.SearchFood
import app.garrifen.RecentlyFoodModel
import food.usecase.GetFoodDetailUseCase
import food.usecase.GetFoodListUseCase
import food.usecase.GetFoodUseCase
import food.usecase.GetMealFoodsUseCase

class SearchFoodViewModel(
    val searchFoodUseCase: FoodSearchUseCase,
    val getRecentlyFoodsByMealUseCase: GetMealFoodsUseCase,
    val addRecentlyFoodUseCase: GetFoodUseCase,
    val deleteRecentlyFoodsUseCase: GetFoodListUseCase,
    val updateRecentlyFoodUseCase: GetFoodDetailUseCase
) : ViewModel() {

    /**
     * This cap limits the recent-foods query when the screen opens, and it also sets where
     * onFoodSelected trims the list.
     */
    val recentlyCount = MutableLiveData(10)
    var searchResults = MutableLiveData<List<SearchFood>>()
    /**
     * The list starts empty and mutable so the fragment can add to it, replace entries in it or
     * sort it in place before calling setValue.
     */
    var recentlyFoods = MutableLiveData<MutableList<RecentlyFoodEntity>>(ArrayList())
    var searchQuery = MutableLiveData("")
    var meal = MutableLiveData<String>()
    var mealName = MutableLiveData<String>()
    var isLoading = MutableLiveData<Boolean>()
    var mealId = MutableLiveData<Long>()
    var mealTitle = MutableLiveData<String>()
    var isEmpty = MutableLiveData<Boolean>()
    var errorState = MutableLiveData<RecentlyFoodModel>()

    var showRecent = MutableLiveData<Boolean>()
    var showSearch = MutableLiveData<Boolean>()

    /**
     * The callbacks are empty, so nothing reacts to the outcome; the fragment drops the same
     * entries from recentlyFoods itself.
     */
    fun deleteRecentlyFoods(list: List<RecentlyFoodEntity>) {
        deleteRecentlyFoodsUseCase.execute(
            {
            },
            {
            }, {
            },
            list
        )
    }
}
