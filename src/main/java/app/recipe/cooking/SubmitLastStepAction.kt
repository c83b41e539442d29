/*
 * Flips isBookmarked at once so the UI updates before the request, then launches
 * useCaseBookmarkRecipe. On error, the flag is flipped back and the message goes to errorMessage.
 */
package app.recipe.cooking

import home.kitchenshopping.ErrorPoster
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingLastStepViewModel

internal suspend fun submitLastStepAction(model: RecipeCookingLastStepViewModel) {
    model.isBookmarked.value = !model.isBookmarked.value!!
    model.useCaseBookmarkRecipe.launch(
        block = { model.isLoading.value = true },
        onError = {
            model.isBookmarked.value = !model.isBookmarked.value!!
            ErrorPoster.postErrorMessage(it, model.errorMessage)
        },
        onComplete = {},
        // description holds the recipe id (CookingFragment sets it from the "param" argument).
        params = model.description.value!!
    )
}
