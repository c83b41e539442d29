/*
 * Declares a class whose only member is an empty companion object.
 */
package app.hilt.meallist

class MealListCompanion {
    companion object
}
