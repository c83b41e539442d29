package recipe

import com.fasterxml.jackson.annotation.JsonInclude
import app.recipe.data.RecipeRepository
import app.coroutine.launcher.CoroutineUseCase

class SearchRecipeUseCase(
    private val recipeRepository: RecipeRepository
) : CoroutineUseCase() {

    override suspend fun buildUseCaseSingle(params: Any?): Any? {
        // params must be a SearchRecipeParams; the object goes to the repository whole.
        val searchParams = params as SearchRecipeParams
        return recipeRepository.searchRecipes(searchParams)
    }

    /**
     * Jackson leaves null properties out when it serializes this object.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    data class SearchRecipeParams(var text: String, var page: Int, var limit: Int)
}
