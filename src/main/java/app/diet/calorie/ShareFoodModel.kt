/*
 * A single food name with its calorie value, used inside meal entries.
 */
package app.diet.calorie

data class ShareFoodModel(
    val food: String,
    val calorie: Int
)
