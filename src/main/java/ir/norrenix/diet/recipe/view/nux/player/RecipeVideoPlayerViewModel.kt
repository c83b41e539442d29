/*
 * Holds the player screen's state as LiveData, which the layout binds to and which outlives view
 * recreation.
 */
package ir.norrenix.diet.recipe.view.nux.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RecipeVideoPlayerViewModel : ViewModel() {
    var recipeTitle = MutableLiveData<String?>()
    var recipeId = MutableLiveData<String?>()
    var videoUrl = MutableLiveData<String?>()
    /**
     * Starts as loading and active until the first player state arrives.
     */
    var isLoading = MutableLiveData(true)
    var isPaused = MutableLiveData(false)
    var isPlaybackActive = MutableLiveData(true)
    var hasError = MutableLiveData(false)
    var isMuted = MutableLiveData(false)
    var seekPosition = MutableLiveData(0L)
}
