/*
 * Builds NavDirections for the two weight detail actions, to the capture camera and crop image
 * screens. Each data class pairs a fixed action id with a Bundle of its constructor values, and
 * the companion factories only forward their defaulted arguments.
 */
package app.weight

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

class WeightDetailNavDirections {

    companion object {

        fun actionWeightDetailFragmentToTribuneAddPostCaptureCameraFragment(
            openFromShareFragment: Boolean = true
        ): NavDirections =
            ActionWeightDetailFragmentToTribuneAddPostCaptureCameraFragment(openFromShareFragment)

        fun actionWeightDetailFragmentToTribuneAddPostCropImageFragment(
            path: String = "\"\"",
            openFromShareFragment: Boolean = true
        ): NavDirections =
            ActionWeightDetailFragmentToTribuneAddPostCropImageFragment(path, openFromShareFragment)
    }

    data class ActionWeightDetailFragmentToTribuneAddPostCaptureCameraFragment(
        val openFromShareFragment: Boolean = true
    ) : NavDirections {

        override fun getActionId(): Int =
            R.id.action_weightDetailFragment_to_tribuneAddPostCaptureCameraFragment

        /**
         * A new Bundle is built on each call, and its key must match the destination's argument
         * name.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putBoolean("openFromShareFragment", openFromShareFragment)
            }
    }

    data class ActionWeightDetailFragmentToTribuneAddPostCropImageFragment(
        val path: String = "\"\"",
        val openFromShareFragment: Boolean = true
    ) : NavDirections {

        override fun getActionId(): Int =
            R.id.action_weightDetailFragment_to_tribuneAddPostCropImageFragment

        /**
         * Both keys are always written, so the destination receives the defaults when the caller
         * passes none.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putString("path", path)
                putBoolean("openFromShareFragment", openFromShareFragment)
            }
    }
}
