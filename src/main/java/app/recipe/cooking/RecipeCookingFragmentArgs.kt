/*
 * Navigation arguments for the recipe cooking screen, read back from a Bundle by fromBundle.
 * Absent keys fall back to the constructor defaults, except videoPath and instructions, whose keys
 * must exist. A key that is present but holds null fails for each non-null field, while videoPath
 * alone may carry a null value.
 */
package app.recipe.cooking

import android.os.Bundle
import androidx.navigation.NavArgs
import ir.norrenix.diet.recipe.data.remote.models.detail.Instruction

data class RecipeCookingFragmentArgs(
    val imagePath: String = "fff",
    val videoPath: String?,
    val instructions: Array<Instruction>,
    val recipeName: String = "d",
    val recipeId: String = "id",
    val recipeBookmarked: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeCookingFragmentArgs {
            // Set before reading so the Parcelable Instruction entries can be unmarshalled with
            // this app's classes.
            bundle.classLoader = RecipeCookingFragmentArgs::class.java.classLoader
            val imagePath: String
            if (bundle.containsKey("imagePath")) {
                // A present key holding null is an error, unlike an absent key, which gets "fff".
                imagePath = bundle.getString("imagePath") ?: throw IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.")
            } else {
                imagePath = "fff"
            }
            if (!bundle.containsKey("videoPath")) {
                // videoPath has no default, so its key must exist even though its value may be
                // null.
                throw IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue")
            }
            val videoPath = bundle.getString("videoPath")
            if (!bundle.containsKey("instructions")) {
                throw IllegalArgumentException("Required argument \"instructions\" is missing and does not have an android:defaultValue")
            }
            // The bundle gives back a Parcelable array, so each element is cast to Instruction; an
            // element of another type throws ClassCastException.
            val instructionParcelableArray = bundle.getParcelableArray("instructions")
            var instructions:Array<Instruction>? = null
            if (instructionParcelableArray != null) {
                val arrayList = instructionParcelableArray.map {
                    it as Instruction
                }
                val typedArray = arrayList.toTypedArray()
                instructions = typedArray
            }
            // Catches a key that exists but maps to null.
            if (instructions == null) {
                throw IllegalArgumentException("Argument \"instructions\" is marked as non-null but was passed a null value.")
            }
            val recipeName: String
            if (bundle.containsKey("recipeName")) {
                recipeName = bundle.getString("recipeName") ?: throw IllegalArgumentException("Argument \"recipeName\" is marked as non-null but was passed a null value.")
            } else {
                recipeName = "d"
            }
            val recipeId: String
            if (bundle.containsKey("recipeId")) {
                recipeId = bundle.getString("recipeId") ?: throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value.")
            } else {
                recipeId = "id"
            }
            // An absent key gives false.
            val recipeBookmarked = if (bundle.containsKey("recipeBookmarked")) {
                bundle.getBoolean("recipeBookmarked")
            }else{
                false
            }
             // Arguments are passed in declaration order, matching the primary constructor.
             return RecipeCookingFragmentArgs(imagePath, videoPath, instructions, recipeName, recipeId, recipeBookmarked)
        }
    }

}
