/*
 * Builds the navigation requests that leave the recipe detail screen: one goes to the cooking
 * screen and one to the video player. Each nested data class pairs a fixed action id from the
 * generated resources with a Bundle. getArguments packs that Bundle from the class's properties,
 * using keys equal to the property names, so the receiving screen must read those same keys. The
 * companion functions only pass their arguments to the constructors and return the result typed as
 * NavDirections. The outer class has a private constructor and is never created.
 */
package app.recipe.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.detail.Instruction

class RecipeDetailFragmentDirections private constructor() {
    /**
     * Only videoPath and instructions have no defaults, so every caller must pass both, and
     * videoPath may be null. Because this is a data class, equals compares the instructions array
     * by reference, not by its Instruction elements.
     */
    data class ActionRecipeDetailFragmentToRecipeCookingFragment(
        val imagePath: String = "fff",
        val videoPath: String?,
        val instructions: Array<Instruction>,
        val recipeName: String = "d",
        val recipeId: String = "id",
        val recipeBookmarked: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_recipeDetailFragment_to_recipeCookingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("imagePath", this.imagePath)
            // A null videoPath is stored as a null string under "videoPath", so the cooking screen
            // must cope with a missing value.
            result.putString("videoPath", this.videoPath)
            // putParcelableArray requires Instruction to be Parcelable, and the receiver reads the
            // array back with getParcelableArray under "instructions".
            result.putParcelableArray("instructions", this.instructions)
            result.putString("recipeName", this.recipeName)
            result.putString("recipeId", this.recipeId)
            result.putBoolean("recipeBookmarked", this.recipeBookmarked)
            return result
        }
    }

    data class ActionRecipeDetailFragmentToRecipeVideoPlayerFragment(
        val imagePath: String = "fff",
        val videoPath: String = "fff",
        val recipeName: String = " "
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_recipeDetailFragment_to_recipeVideoPlayerFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("imagePath", this.imagePath)
            result.putString("videoPath", this.videoPath)
            result.putString("recipeName", this.recipeName)
            return result
        }
    }

    companion object {
        fun actionRecipeDetailFragmentToRecipeCookingFragment(
            imagePath: String = "fff",
            videoPath: String?,
            instructions: Array<Instruction>,
            recipeName: String = "d",
            recipeId: String = "id",
            recipeBookmarked: Boolean = false
        ): NavDirections =
            ActionRecipeDetailFragmentToRecipeCookingFragment(
                imagePath,
                videoPath,
                instructions,
                recipeName,
                recipeId,
                recipeBookmarked
            )

        fun actionRecipeDetailFragmentToRecipeVideoPlayerFragment(
            imagePath: String = "fff",
            videoPath: String = "fff",
            recipeName: String = " "
        ): NavDirections =
            ActionRecipeDetailFragmentToRecipeVideoPlayerFragment(imagePath, videoPath, recipeName)
    }
}
