/*
 * Sorts DayCalorieModel entries by date, newest first, by passing the dates to compareValues in
 * swapped order.
 */
package app.food.calc

import app.calorie.model.DayCalorieModel
import java.util.Comparator

class ValueDescComparator<T> : Comparator<DayCalorieModel> {

    override fun compare(o1: DayCalorieModel, o2: DayCalorieModel): Int {
        return compareValues(o2.date, o1.date)
    }

}
