/*
 * Loads a category's subcategories; the id may be null and goes to the repository unchanged, so
 * any null handling happens there.
 */
package recipe

import app.recipe.data.RecipeRepository
import app.coroutine.launcher.CoroutineUseCase
import ir.norrenix.diet.recipe.data.remote.models.ResponseRecipeCategorySubCategories

class SubCategoriesUseCase(private val recipeRepository: RecipeRepository) : CoroutineUseCase<ResponseRecipeCategorySubCategories, String?>() {
    override suspend fun buildUseCaseSingle(params: String?): ResponseRecipeCategorySubCategories? {
        return recipeRepository.getCategorySubCategories(params)
    }
}
