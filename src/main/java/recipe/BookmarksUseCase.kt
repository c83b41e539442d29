/*
 * Fetches bookmarks through the repository in the CoroutineLauncher base and passes the response
 * back unchanged, taking no input.
 */
package recipe

import ir.norrenix.diet.recipe.data.remote.models.bookmark.ResponseGetBookmarks
import app.recipe.data.RecipeRepository
import app.coroutine.launcher.CoroutineLauncher

class BookmarksUseCase(private val recipeRepository: RecipeRepository) : CoroutineLauncher<ResponseGetBookmarks>() {
    override suspend fun execute(): ResponseGetBookmarks {
        return recipeRepository.getBookmarks()
    }
}
