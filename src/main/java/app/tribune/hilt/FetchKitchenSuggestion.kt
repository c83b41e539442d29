package app.tribune.hilt

import ir.norrenix.diet.home.view.HomeViewModel

/**
 * A utility class responsible for handling the fetching of kitchen suggestions.
 */
class FetchKitchenSuggestion(private val viewModel: HomeViewModel) {

    /**
     * The function that executes the fetch request when called.
     */
    suspend operator fun invoke() {
        // Loading is set before the request; the onComplete callback of launch passes false back to
        // it.
        viewModel.loading.value = true

        // showProgress gets true when the kitchen's recipes are null or empty, false otherwise.
        viewModel.kitchenRecipeSuggestion.launch(

            block = { response ->
                // Publish the kitchen and whether its recipe list is empty.
                viewModel.subCategories.value = response.kitchen
                val recipes = response.kitchen.recipes
                viewModel.showProgress.value = recipes.isNullOrEmpty()
            },

            onError = { exception ->
                // Handle and post any errors that occur during the call.
                viewModel.errorMessage.value = exception.message
            },

            onComplete = { viewModel.loading.value = false }
        )
    }
}
