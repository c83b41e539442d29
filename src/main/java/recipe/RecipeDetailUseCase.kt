/*
 * Loads recipe detail for a string id through the repository, returning its result, possibly null,
 * without checks or mapping.
 */
package recipe

import app.recipe.data.RecipeRepository
import app.coroutine.launcher.CoroutineUseCase
import ir.norrenix.diet.recipe.data.remote.models.detail.ResponseRecipeDetail

class RecipeDetailUseCase(private val recipeRepository: RecipeRepository) : CoroutineUseCase<ResponseRecipeDetail, String>() {
    override suspend fun buildUseCaseSingle(params: String): ResponseRecipeDetail? {
        return recipeRepository.getRecipeDetail(params)
    }
}
