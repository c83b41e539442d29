/*
 * Keeps the LiveData state of the bookmarked-recipes screen. Its init block starts the load by
 * running LoadBookmarksAction with this view model on viewModelScope, so the load is cancelled
 * when the view model is cleared. bookmarks and the message fields start with no value, while
 * checked and isEmpty start false.
 */
package ir.norrenix.diet.recipe.view.bookmark

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import recipe.BookmarksUseCase
import recipe.GetRecipeByIdUseCase
import ir.norrenix.diet.recipe.data.remote.models.bookmark.ResponseGetBookmarks
import kotlinx.coroutines.launch
import app.ui.listeners.DispatchingClickListener
import app.recipe.bookmark.LoadBookmarksAction

class BookmarkedRecipeViewModel(
    val useCaseGetBookmarks: BookmarksUseCase,
    private val useCaseBookmarkRecipe: GetRecipeByIdUseCase
) : ViewModel() {
    var bookmarks = MutableLiveData<ResponseGetBookmarks>()
    var loading = MutableLiveData<Boolean>()
    var checked = MutableLiveData(false)
    var message = MutableLiveData<String>()
    var errorMessage = MutableLiveData<String>()
    var successMessage = MutableLiveData<String>()
    var isEmpty = MutableLiveData(false)

    init {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the action sets values directly.
            LoadBookmarksAction(this@BookmarkedRecipeViewModel)()
        }

    }

    /**
     * Kotlin runs initializers in declaration order, so this field is assigned only after the init
     * block has run.
     */
    val clickListener: View.OnClickListener = DispatchingClickListener(this)
}
