package app.lambda

import io.reactivex.functions.Consumer

import app.addfood.AddFoodBottomSheet
import app.garrifen.RecentlyFoodModel

import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodFragment

class SearchFoodConsumer(
    private val kind: Int,
    private val fragment: SearchFoodFragment
) : Consumer<Any> {

    override fun accept(f: Any?) {
        when (kind) {
            0 -> {
                val message = f as String
                // This runs only when the fragment is attached to an activity.
                // The typed text becomes the search query on the main thread (LiveData.setValue).
                fragment.activity?.runOnUiThread { fragment.viewModel.searchQuery.setValue(message) }
            }
            1 -> {
                val v = f as Pair<String, Boolean>
                fragment.hideKeyboard()
                // The second value of the pair records whether the pick came from search.
                fragment.fromSearch = v.second
                AddFoodBottomSheet(v.first, null, fragment.args.meal, fragment.args.date, fragment.args.fromObnoLia).also {
                    it.show(fragment.childFragmentManager, it.tag)
                }
            }
            else -> {
                val food = f as RecentlyFoodModel
                fragment.viewModel.run {
                    // The last saved entry with the same foodId is removed from the list, re-set
                    // and passed to deleteRecentlyFoods; errorState always receives the row.
                    val savedIndexes = recentlyFoods.value
                        ?.lastOrNull { it.foodId == food.recentlyFoodEntity?.foodId }
                    val index = recentlyFoods.value?.indexOf(savedIndexes)?.takeIf { it >= 0 }

                    index?.let {
                        recentlyFoods.value?.removeAt(it)
                        recentlyFoods.setValue(recentlyFoods.value)
                        deleteRecentlyFoods(mutableListOf(food.recentlyFoodEntity!!))

                    }

                    errorState.setValue(food)
                }
            }
        }
    }
}
