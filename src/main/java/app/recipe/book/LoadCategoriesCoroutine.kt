/*
 * Clears the error flag and raises the loading and not-found flags, then starts the view model's
 * category use case with three callbacks. On success it stores the categories, sets the initial
 * flag, extracts category images and selects the first category; on failure it posts the error and
 * resets the flags.
 */
package app.recipe.book

import home.kitchenshopping.ErrorPoster
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookViewModel

/**
 * Loads all recipe categories and updates the view model's state.
 */
class LoadCategoriesCoroutine(
    private val viewModel: RecipeBookViewModel
) {
    suspend operator fun invoke() {
        viewModel.errorVisible.value = false
        viewModel.loading.value = true
        viewModel.notFoundVisible.value = true

        // The third lambda only clears loading.
        viewModel.useCaseGetAllCategory.launch(
            {
                viewModel.allCategories.value = it
                viewModel.initialFlag.value = true
                viewModel.extractCatImages()
                // Select the first category once the list is loaded
                viewModel.selectCategory(it.categories.first().id)
            },
            {
                // On failure, the not-found flag set above is turned back off.
                viewModel.initialFlag.value = false
                ErrorPoster.postErrorMessage(it, viewModel.errorMessage)
                viewModel.errorVisible.value = true
                viewModel.loading.value = false
                viewModel.notFoundVisible.value = false
            },
            { viewModel.loading.value = false }
        )
    }
}
