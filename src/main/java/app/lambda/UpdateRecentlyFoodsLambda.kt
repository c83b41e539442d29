/*
 * Keeps at most recentlyCount recent foods in the view model and deletes the rest.
 */
package app.lambda

import app.database.dao.RecentlyFoodEntity

import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodViewModel

class UpdateRecentlyFoodsLambda(private val viewModel: SearchFoodViewModel) : (List<RecentlyFoodEntity>?) -> Unit {

    override fun invoke(ownRecently: List<RecentlyFoodEntity>?) {
        // A null or empty list leaves recentlyFoods unchanged, and recentlyCount must hold a value
        // otherwise.
        if (!ownRecently.isNullOrEmpty()) {
            if (ownRecently.size > viewModel.recentlyCount.value!!) {
                viewModel.run {
                    // Example: with recentlyCount 5 and 7 entries, entries 0-4 are kept and
                    // entries 5-6 are passed to deleteRecentlyFoods.
                    recentlyFoods.setValue(ownRecently.subList(0, recentlyCount.value!!).toMutableList())
                    deleteRecentlyFoods(ownRecently.subList(
                            recentlyCount.value!!,
                            ownRecently.size
                        )
                    )
                }
            } else {
                viewModel.recentlyFoods.setValue(ownRecently.toMutableList())
            }
        }
    }
}
