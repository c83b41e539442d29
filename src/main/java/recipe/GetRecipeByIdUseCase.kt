/*
 * Sends the given string id to the repository's bookmarkRecipe call and returns its BaseResponse,
 * which may be null.
 */
package recipe

import app.recipe.data.RecipeRepository
import app.coroutine.launcher.CoroutineUseCase
import ir.norrenix.diet.network.models.BaseResponse

class GetRecipeByIdUseCase (private val recipeRepository: RecipeRepository) : CoroutineUseCase<BaseResponse, String>() {
    override suspend fun buildUseCaseSingle(params: String): BaseResponse? {
        return recipeRepository.bookmarkRecipe(params)
    }
}
