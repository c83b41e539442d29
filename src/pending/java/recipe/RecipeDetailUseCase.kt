package recipe

import app.recipe.data.RecipeRepository
import app.coroutine.launcher.CoroutineUseCase

class RecipeDetailUseCase(private val recipeRepository: RecipeRepository) : CoroutineUseCase() {
    override suspend fun buildUseCaseSingle(params: Any?): Any? {
        // params must be a String; null or any other type fails the cast.
        val recipeId = params as String
        return recipeRepository.getRecipeDetail(recipeId)
    }
}
