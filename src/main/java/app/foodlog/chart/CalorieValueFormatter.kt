/*
 * Formats a chart entry value as its whole number followed by the fragment's calorie string,
 * dropping the fraction, so 99.6 reads as 99.
 */
package app.foodlog.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import ir.norrenix.diet.R

class CalorieValueFormatter(
    private val fragment: FoodLogChartFragment
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return "${value.toInt()} ${fragment.context?.resources?.getString(R.string.calorie)}"
    }
}
