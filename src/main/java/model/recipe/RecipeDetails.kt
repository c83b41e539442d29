/*
 * Immutable value type that groups one recipe's text, ingredient list, media paths, preparation
 * time, servings, category and author.
 */
package model.recipe

data class RecipeDetails(
    val name: String,
    val description: String,
    val ingredients: List<String>,
    val imagePath: String,
    val videoPath: String,
    val prepTime: Int,
    val servings: Int,
    val category: String,
    val author: String
)
