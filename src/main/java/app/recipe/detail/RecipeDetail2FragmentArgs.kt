/*
 * Rebuilds the recipe detail screen's navigation arguments from a Bundle, where id is required and
 * imageUrl and name are optional with defaults.
 */
package app.recipe.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecipeDetail2FragmentArgs(
    val id: String,
    val imageUrl: String? = "f",
    val name: String? = "\"\""
): NavArgs {
    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle) : RecipeDetail2FragmentArgs {
            bundle.classLoader = RecipeDetail2FragmentArgs::class.java.classLoader
            // An id key that is missing or holds null throws IllegalArgumentException; for
            // imageUrl and name only an absent key gets the default, so a key stored with null
            // passes null through.
            return RecipeDetail2FragmentArgs(
                if (bundle.containsKey("id"))
                    bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                else
                    throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue"),
                if (bundle.containsKey("imageUrl"))
                    bundle.getString("imageUrl")
                else "f",
                if (bundle.containsKey("name"))
                    bundle.getString("name")
                else
                    "\"\""
            )
        }
    }
}
