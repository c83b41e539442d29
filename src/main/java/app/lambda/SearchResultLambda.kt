/*
 * Applies a successful search response to the view model: it publishes the results, clears
 * showSearch and sets showRecent only when no foods came back.
 */
package app.lambda

import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodViewModel
import ir.norrenix.diet.network.models.diet.searchFood.ResponseSearchFood

class SearchResultLambda(private val viewModel: SearchFoodViewModel) : (ResponseSearchFood) -> Unit {

    override fun invoke(searchFoods: ResponseSearchFood) {
        viewModel.searchResults.setValue(searchFoods.foods)
        viewModel.showSearch.setValue(false)
        viewModel.showRecent.setValue(searchFoods.foods.isNullOrEmpty())
    }
}
