package recipe

import app.recipe.data.RecipeRepository
import app.coroutine.launcher.CoroutineUseCase

class SubCategoryRecipesUseCase(
    private val recipeRepository: RecipeRepository
) : CoroutineUseCase() {

    override suspend fun buildUseCaseSingle(params: Any?): Any? {
        // params must be a SubCategoryRecipesParams, or the cast fails.
        val subCategoryParams = params as SubCategoryRecipesParams
        return recipeRepository.getSubCategoryRecipe(subCategoryParams.id, subCategoryParams.type, subCategoryParams.page)
    }

    /**
     * Fields are mutable, so a caller can change page between requests.
     */
    data class SubCategoryRecipesParams(var id: String, var type: String, var page: Int)
}
