/*
 * Holds the navigation arguments for the liked-posts screen and rebuilds them from a Bundle.
 */
package tribune.likedposts

import android.os.Bundle
import androidx.navigation.NavArgs

data class TribunePostLikedListFragmentArgs
(

    val postId: String?

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TribunePostLikedListFragmentArgs {
            // Set before reading so the bundle unpacks its contents with this class's loader.
            bundle.setClassLoader(TribunePostLikedListFragmentArgs::class.java.classLoader)
            val __postId : String?
            if (bundle.containsKey("postId")) {
                __postId = bundle.getString("postId")
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            return TribunePostLikedListFragmentArgs(__postId)
        }
    }
}
