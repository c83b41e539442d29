/*
 * Handles clicks on the video player screen's buttons and picks the behaviour from an action code
 * fixed at construction. Code 0 toggles full screen through the view model's isMuted flag, code 1
 * pops the navigation back stack, and any other code retries playback.
 */
package recipe.video.player

import android.view.View
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.recipe.view.nux.player.RecipeVideoPlayerFragment

class VideoPlayerClickListener(
    private val fragment: RecipeVideoPlayerFragment, private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Full screen button
                if (fragment.viewModel.isMuted.value!!) {
                    // In this branch isMuted true is treated as the landscape state. The position
                    // is saved (null if there is no player), portrait is requested and the flag is
                    // cleared.
                    fragment.viewModel.seekPosition.value = fragment.player?.currentPosition
                    fragment.activity?.requestedOrientation =
                        android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    fragment.viewModel.isMuted.value = false
                    fragment.viewModel.isLoading.value = true
                } else {
                    // When isMuted is false, the position is saved, landscape is requested and the
                    // flag is set. Both branches also mark the screen as loading.
                    fragment.viewModel.seekPosition.value = fragment.player?.currentPosition
                    fragment.activity?.requestedOrientation =
                        android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    fragment.viewModel.isMuted.value = true
                    fragment.viewModel.isLoading.value = true
                }
            }

            1 -> {
                // Navigate back
                fragment.findNavController().popBackStack()
            }

            else -> {
                // Retry button
                fragment.viewModel.isLoading.value = true
                fragment.viewModel.hasError.value = false
                // The error flag is cleared and loading is marked first, then the old player is
                // released before a new one is initialized.
                fragment.releasePlayer()
                fragment.initializePlayer()
            }
        }
    }
}
