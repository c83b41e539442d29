package recipe.video.player

import com.google.android.exoplayer2.ui.StyledPlayerControlView
import ir.norrenix.diet.recipe.view.nux.player.RecipeVideoPlayerFragment

class PlayerControllerVisibilityListener(
    private val fragment: RecipeVideoPlayerFragment
) : StyledPlayerControlView.VisibilityListener {


    /**
     * The thumbnail follows the controller's visibility only in these states; otherwise it is left
     * as it is.
     */
    override fun i(visibility: Int) {
        // 4 is the player's ended state
        if (fragment.player?.A() == true || fragment.viewModel.isLoading.value == true || fragment.player?.z() == 4) {
            fragment.binding!!.thumbnailImage.visibility = visibility
        }
    }
}
