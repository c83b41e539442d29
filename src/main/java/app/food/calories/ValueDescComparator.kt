package app.food.calories

import java.util.Comparator

import app.diet.calorie.MealDayCalorieModel

internal class ValueDescComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
            // The arguments are swapped so later dates sort first; arguments that are not
            // MealDayCalorieModel throw ClassCastException.
            return compareValues((b as MealDayCalorieModel).date, (a as MealDayCalorieModel).date)
    }
}
