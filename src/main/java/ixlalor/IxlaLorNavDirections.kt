/*
 * Builds the NavDirections for the two moves out of the IxlaLor screen, one to camera capture and
 * one to image crop. Each companion factory method wraps its arguments in the matching data class.
 * The navigation controller then reads the action id and the argument Bundle from that object.
 */
package ixlalor

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

/**
 * The action ids and bundle keys must match the arguments the destination screens read. The "path"
 * and "openFromShareFragment" keys match the ones IxlaLorResultCallback passes for the crop
 * action.
 */
class IxlaLorNavDirections {
    companion object {
        fun actionIxlaLorFragmentToTribuneAddPostCaptureCameraFragment(openFromShareFragment: Boolean = true): NavDirections =
            ActionToCaptureCamera(openFromShareFragment)

        /**
         * کراپ عکس آب مصرفی 
         */
        fun actionIxlaLorFragmentToTribuneAddPostCropImageFragment(path: String = "\"\"",
        openFromShareFragment: Boolean = true): NavDirections =
                ActionToCropImage(path, openFromShareFragment)
    }

    /**
     * The openFromShareFragment flag defaults to true here and in the factory, so a call with no
     * arguments passes true.
     */
    data class ActionToCaptureCamera(val openFromShareFragment: Boolean = true) : NavDirections {
        override fun getActionId(): Int = R.id.action_ixlaLorFragment_to_tribuneAddPostCaptureCameraFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("openFromShareFragment", this@ActionToCaptureCamera.openFromShareFragment)
                return result
            }
        /**
         * Replaces the generated data-class text with the full action name and the flag.
         */
        override fun toString(): String =
                "ActionIxlaLorFragmentToTribuneAddPostCaptureCameraFragment(openFromShareFragment=$openFromShareFragment)"
    }

    /**
     * The default path is two double-quote characters, not an empty string.
     */
    data class ActionToCropImage(
        val path: String = "\"\"",
        val openFromShareFragment: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_ixlaLorFragment_to_tribuneAddPostCropImageFragment

        /**
         * Each call builds a new Bundle holding path as a string and the flag as a boolean.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("path", this@ActionToCropImage.path)
                result.putBoolean("openFromShareFragment", this@ActionToCropImage.openFromShareFragment)
                return result
            }
        override fun toString(): String = "ActionIxlaLorFragmentToTribuneAddPostCropImageFragment(path=$path, openFromShareFragment=$openFromShareFragment)"
    }
}
