/*
 * Loads the bookmark list into the shared view model: invoke first clears the empty flag and
 * raises the loading flag, then passes three handlers to useCaseGetBookmarks.launch for the
 * result, an error and completion. Every handler only writes view-model fields, so the screen
 * reacts through those observed values.
 */
package app.recipe.bookmark

import home.kitchenshopping.ErrorPoster
import ir.norrenix.diet.recipe.data.remote.models.bookmark.ResponseGetBookmarks
import ir.norrenix.diet.recipe.view.bookmark.BookmarkedRecipeViewModel

class LoadBookmarksAction(private val viewModel: BookmarkedRecipeViewModel) {
    suspend operator fun invoke() {
        viewModel.apply {
            isEmpty.value = false
            loading.value = true
        }

        // The flags above are set before launching, so loading is already true when any handler
        // runs.
        viewModel.useCaseGetBookmarks.launch(
            BookmarksResultAction(viewModel)::invoke,
            LoadErrorHandler(viewModel)::invoke,
            LoadFinishedHandler(viewModel)::invoke
        )
    }

    class BookmarksResultAction(private val viewModel: BookmarkedRecipeViewModel) {
        suspend operator fun invoke(result: ResponseGetBookmarks) {
            viewModel.apply {
                this.bookmarks.value = result
                // An empty list sets checked to true, while a list holding one bookmark sets it to
                // false.
                this.checked.value = result.bookmarks.isEmpty()
            }
        }
    }

    class LoadErrorHandler(private val viewModel: BookmarkedRecipeViewModel) {
        operator fun invoke(error: Exception) {
            viewModel.apply {
                // On failure, isEmpty is set but checked is left as it was.
                isEmpty.value = true
                ErrorPoster.postErrorMessage(error, viewModel.message)
            }
        }
    }

    class LoadFinishedHandler(private val viewModel: BookmarkedRecipeViewModel) {
        operator fun invoke() {
            viewModel.loading.value = false
        }
    }
}
