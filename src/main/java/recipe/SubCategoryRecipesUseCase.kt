/*
 * Loads one page of recipes for a subcategory, bundling id, type and page into one params object
 * for the CoroutineUseCase base.
 */
package recipe

import app.recipe.data.RecipeRepository
import app.coroutine.launcher.CoroutineUseCase
import ir.norrenix.diet.recipe.data.remote.models.ResponseSubCategoryRecipe

class SubCategoryRecipesUseCase(
    private val recipeRepository: RecipeRepository
) : CoroutineUseCase<ResponseSubCategoryRecipe, SubCategoryRecipesUseCase.SubCategoryRecipesParams>() {

    override suspend fun buildUseCaseSingle(params: SubCategoryRecipesParams): ResponseSubCategoryRecipe? {
        // Unpacked in the order id, type, page to match the repository's arguments.
        return recipeRepository.getSubCategoryRecipe(params.id, params.type, params.page)
    }

    data class SubCategoryRecipesParams(var id: String, var type: String, var page: Int)
}
