/*
 * Holds the video player screen's navigation arguments and rebuilds them from a Bundle. A key that
 * is missing from the bundle falls back to its default value, while a key that is present with a
 * null value is rejected.
 */
package recipe.video.player

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecipeVideoPlayerFragmentArgs(
    val imagePath: String = "fff", val videoPath: String = "fff", val recipeName: String = " "
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeVideoPlayerFragmentArgs {
            // Bundle values are unparcelled with the bundle's class loader, so it is set before
            // the first read.
            bundle.classLoader = RecipeVideoPlayerFragmentArgs::class.java.classLoader
            var imagePath: String? = "fff"
            // Example: a bundle holding only videoPath gives imagePath "fff" and recipeName " ",
            // with videoPath taken from the bundle.
            if (bundle.containsKey("imagePath")) {
                imagePath = bundle.getString("imagePath")
                if (imagePath == null) {
                    // A key that is present but mapped to null throws instead of using the
                    // default.
                    throw IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.")
                }
            }
            var videoPath: String? = "fff"
            if (bundle.containsKey("videoPath")) {
                videoPath = bundle.getString("videoPath")
                if (videoPath == null) {
                    throw IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.")
                }
            }
            var recipeName: String? = " "
            if (bundle.containsKey("recipeName")) {
                recipeName = bundle.getString("recipeName")
                if (recipeName == null) {
                    throw IllegalArgumentException("Argument \"recipeName\" is marked as non-null but was passed a null value.")
                }
            }
            // These assertions cannot fail, because each variable holds either its non-null
            // default or a value already checked for null.
            return RecipeVideoPlayerFragmentArgs(imagePath!!, videoPath!!, recipeName!!)

        }
    }
}
