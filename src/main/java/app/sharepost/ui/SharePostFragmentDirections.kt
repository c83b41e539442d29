/*
 * Builds the Navigation actions that leave the add-post screen, either for the camera capture
 * screen or for the crop image screen. The companion factories only forward their arguments to
 * data classes. Each data class implements NavDirections by returning a fixed action id and
 * packing its fields into a Bundle. The destination reads those fields back by key name.
 */
package app.sharepost.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

class SharePostFragmentDirections {
  companion object {
    /**
     * @param openFromShareFragment Default: true
     */
    fun actionAddPostFragmentToTribuneAddPostCaptureCameraFragment(openFromShareFragment:
        Boolean = true): NavDirections =
        ActionAddPostFragmentToTribuneAddPostCaptureCameraFragment(openFromShareFragment)

    /**
     * @param path Default: ""
     * @param openFromShareFragment Default: true
     */
    fun actionAddPostFragmentToTribuneAddPostCropImageFragment(path: String = "\"\"",
        openFromShareFragment: Boolean = true): NavDirections =
        ActionAddPostFragmentToTribuneAddPostCropImageFragment(path, openFromShareFragment)
  }

  data class ActionAddPostFragmentToTribuneAddPostCaptureCameraFragment(
    /**
     * @param openFromShareFragment Default: true
     */
    val openFromShareFragment: Boolean = true) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name that the destination reads.
        result.putBoolean("openFromShareFragment", this.openFromShareFragment)
        return result
      }

    override fun getActionId(): Int = R.id.action_addPostFragment_to_tribuneAddPostCaptureCameraFragment
  }

  /**
   * Being a data class, two actions with equal path and flag compare as equal.
   */
  data class ActionAddPostFragmentToTribuneAddPostCropImageFragment(
    /**
     * @param path Default: ""
     */
    val path: String = "\"\"",
    /**
     * @param openFromShareFragment Default: true
     */
    val openFromShareFragment: Boolean = true) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The path is passed as given; nothing here checks that it names a real file.
        result.putString("path", this.path)
        result.putBoolean("openFromShareFragment", this.openFromShareFragment)
        return result
      }

    override fun getActionId(): Int = R.id.action_addPostFragment_to_tribuneAddPostCropImageFragment
  }
}
