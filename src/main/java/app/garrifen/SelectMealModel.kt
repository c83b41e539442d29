/*
 * Meal choice row: meal name, its Persian label and selection state.
 */
package app.garrifen

data class SelectMealModel(
    var meal: String,
    var persianMeal: String,
    var isChecked: Boolean
)
