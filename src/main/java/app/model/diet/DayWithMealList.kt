/*
 * Pairs a DietDayEntity with its meals, each a MealWithFoodList.
 */
package app.model.diet

data class DayWithMealList(
    var day: DietDayEntity,
    var meals: List<MealWithFoodList>,
)
