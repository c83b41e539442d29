package app.recipe.cooking

import android.view.View

// Mode 0 retries playback after an error, any other mode toggles play/pause.
internal class ClickHandler(private val fragment: RecipeCookingStepsFragment, private val mode: Int) :
    View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                RecipeCookingStepsFragment.apply {
                    // Retries only after an error: the old player is released, the flags reset,
                    // then a new player built.
                    if (fragment.stepsViewModel.isBookmarked.value!!) {
                        fragment.apply {
                            releasePlayer()
                            apply {
                                stepsViewModel.apply {
                                    canGoBack.value = true
                                    isBookmarked.value = false
                                }
                            }
                            setupPlayer()
                        }
                    }
                }
            }

            else -> {
                // Does nothing when no player exists yet.
                fragment.player?.let {
                    it.playWhenReady = !it.playWhenReady
                }
            }
        }
    }
}
