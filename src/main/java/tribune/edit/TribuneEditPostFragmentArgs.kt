/*
 * Holds the optional post passed to the edit-post screen and rebuilds it from a navigation Bundle.
 * fromBundle sets the bundle's class loader so the stored post can be read. It returns args with a
 * null post when the "post" key is missing, and throws UnsupportedOperationException if BlogPost
 * is neither Parcelable nor Serializable.
 */
package tribune.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import java.io.Serializable

data class TribuneEditPostFragmentArgs(
    val post:BlogPost? = null
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TribuneEditPostFragmentArgs {
            // Without the app's class loader, the bundle may fail to unmarshal the app's
            // Parcelable class.
            bundle.setClassLoader(TribuneEditPostFragmentArgs::class.java.classLoader)
            val __post : BlogPost?
            if (bundle.containsKey("post")) {
                if (Parcelable::class.java.isAssignableFrom(BlogPost::class.java) ||
                    Serializable::class.java.isAssignableFrom(BlogPost::class.java)) {
                    __post = bundle.get("post") as BlogPost?
                } else {
                    throw UnsupportedOperationException(BlogPost::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __post = null
            }
            return TribuneEditPostFragmentArgs(__post )
        }
    }
}
