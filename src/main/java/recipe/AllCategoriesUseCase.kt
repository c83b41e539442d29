/*
 * Fetches all recipe categories by running the repository call in the CoroutineLauncher base, with
 * no input and no change to the result.
 */
package recipe

import ir.norrenix.diet.recipe.data.remote.models.ResponseAllCategories
import app.recipe.data.RecipeRepository
import app.coroutine.launcher.CoroutineLauncher

class AllCategoriesUseCase(private val recipeRepository: RecipeRepository) : CoroutineLauncher<ResponseAllCategories>() {
    override suspend fun execute(): ResponseAllCategories {
        return recipeRepository.getAllCategories()
    }
}
