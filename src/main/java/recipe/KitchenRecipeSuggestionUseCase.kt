/*
 * Loads kitchen recipe suggestions from the repository as CoroutineLauncher work; it takes no
 * input and returns the repository result untouched.
 */
package recipe

import ir.norrenix.diet.recipe.data.remote.models.ResponseKitchenRecipeSuggestion
import app.recipe.data.RecipeRepository
import app.coroutine.launcher.CoroutineLauncher

class KitchenRecipeSuggestionUseCase(private val recipeRepository: RecipeRepository) : CoroutineLauncher<ResponseKitchenRecipeSuggestion>() {
    override suspend fun execute(): ResponseKitchenRecipeSuggestion {
        return recipeRepository.getKitchenRecipeSuggestion()
    }
}
