/*
 * One meal's name, the foods listed under it, and a calorie figure.
 */
package app.diet.calorie

data class DayMealAndFoodCalorieModel(
    val meal: String,
    val foods: List<ShareFoodModel>,
    val calorie: Int
)
