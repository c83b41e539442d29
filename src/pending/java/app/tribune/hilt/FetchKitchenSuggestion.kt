package app.tribune.hilt

import ir.norrenix.diet.home.view.HomeViewModel
import requests.launch

/**
 * A utility class responsible for handling the fetching of kitchen suggestions.
 */
class FetchKitchenSuggestion(private val viewModel: HomeViewModel) {

    /**
     * The function that executes the fetch request when called.
     */
    suspend operator fun invoke() {
        // Loading is set before the request; the onLoading callback of launch passes false back to
        // it.
        viewModel.loading.j(true)

        // showProgress gets true when the kitchen's recipes are null or empty, false otherwise.
        viewModel.kitchenRecipeSuggestion.launch(

            onSuccess = { response ->
                // Publish the kitchen and whether its recipe list is empty.
                viewModel.subCategories.j(response.kitchen)
                val recipes = response.kitchen.recipes
                viewModel.showProgress.j(recipes.isNullOrEmpty())
            },

            onError = { exception ->
                // Handle and post any errors that occur during the call.
                viewModel.errorMessage.j(exception.message)
            },

            onLoading = { viewModel.loading.j(false) }
        )
    }
}
