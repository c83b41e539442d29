/*
 * Reads a food's amount; a null amount throws NullPointerException.
 */
package recipe

import ir.norrenix.diet.recipe.data.remote.models.detail.RecipeFood

object RecipeFoodUtils {
    fun getFoodAmount(food: RecipeFood): Float {
        val amount = food.amount!!
        return amount
    }
}
