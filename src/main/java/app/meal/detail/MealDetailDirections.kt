/*
 * Builds the navigation directions that leave the meal detail screen for the camera capture screen
 * or the image crop screen. Each nested data class pairs a fixed action id with its arguments and
 * packs them into a Bundle on demand. The companion functions are the factory entry points that
 * construct these classes with the same defaults.
 */
package app.meal.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

class MealDetailDirections private constructor() {
  data class ActionToCaptureCamera(
    val openFromShareFragment: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mealDetailFragment_to_tribuneAddPostCaptureCameraFragment

    /**
     * A new Bundle is built on each call, so changing the returned one never alters this object.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("openFromShareFragment", this.openFromShareFragment)
        return result
      }

    // Named after the navigation action
    override fun toString(): String =
        "ActionMealDetailFragmentToTribuneAddPostCaptureCameraFragment(openFromShareFragment=$openFromShareFragment)"
  }

  data class ActionToCropImage(
    val path: String = "\"\"",
    val openFromShareFragment: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mealDetailFragment_to_tribuneAddPostCropImageFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        result.putBoolean("openFromShareFragment", this.openFromShareFragment)
        return result
      }

    // Named after the navigation action
    override fun toString(): String =
        "ActionMealDetailFragmentToTribuneAddPostCropImageFragment(path=$path, openFromShareFragment=$openFromShareFragment)"
  }

  companion object {
    fun actionMealDetailFragmentToTribuneAddPostCaptureCameraFragment(openFromShareFragment: Boolean = true): NavDirections =
        ActionToCaptureCamera(openFromShareFragment)

    fun actionMealDetailFragmentToTribuneAddPostCropImageFragment(path: String = "\"\"",
        openFromShareFragment: Boolean = true): NavDirections = ActionToCropImage(path,
        openFromShareFragment)
  }
}
