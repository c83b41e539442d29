/*
 * Searches recipes by text with page and limit by handing one SearchRecipeParams to the
 * repository, which returns a page of ResponseSubCategoryRecipe, possibly null.
 */
package recipe

import com.fasterxml.jackson.annotation.JsonInclude
import app.recipe.data.RecipeRepository
import app.coroutine.launcher.CoroutineUseCase
import ir.norrenix.diet.recipe.data.remote.models.ResponseSubCategoryRecipe

class SearchRecipeUseCase(
    private val recipeRepository: RecipeRepository
) : CoroutineUseCase<ResponseSubCategoryRecipe, SearchRecipeUseCase.SearchRecipeParams>() {

    override suspend fun buildUseCaseSingle(params: SearchRecipeParams): ResponseSubCategoryRecipe? {
        // The object goes to the repository whole.
        return recipeRepository.searchRecipes(params)
    }

    /**
     * As a data class, two params with equal text, page and limit compare equal.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    data class SearchRecipeParams(var text: String, var page: Int, var limit: Int)
}
