package foodlog.model

/**
 * Calories logged in one meal of the day ([persianMeal] is its shown title), with the band
 * [minCalorie]..[maxCalorie] the diet allows for that meal.
 */
data class FoodLogMealCalorie(
    var meal: String,
    var persianMeal: String,
    var calorie: Double,
    var minCalorie: Int,
    var maxCalorie: Int,
)
