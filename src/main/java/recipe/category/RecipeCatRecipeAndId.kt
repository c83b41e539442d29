package recipe.category

import ir.norrenix.diet.recipe.data.remote.models.ResponseRecipeCategorySubCategories

/**
 * class for responses for pairs of category ids and its recipe items
 * @see [ResponseRecipeCategorySubCategories]
 */
data class RecipeCatRecipeAndId(
    var catId: String,
    var response: ResponseRecipeCategorySubCategories
)
