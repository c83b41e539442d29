/*
 * Makes the thumbnail image follow the player controller's visibility, but only while the video
 * plays, loads or has ended.
 */
package recipe.video.player

import com.google.android.exoplayer2.ui.PlayerControlView
import ir.norrenix.diet.recipe.view.nux.player.RecipeVideoPlayerFragment

class PlayerControllerVisibilityListener(
    private val fragment: RecipeVideoPlayerFragment
) : PlayerControlView.VisibilityListener {


    override fun onVisibilityChange(visibility: Int) {
        // 4 is the player's ended state
        if (fragment.player?.isPlaying == true || fragment.viewModel.isLoading.value == true || fragment.player?.playbackState == 4) {
            // The binding is force-unwrapped, so this callback assumes the fragment's view binding
            // still exists.
            fragment.binding!!.thumbnailImage.visibility = visibility
        }
    }
}
