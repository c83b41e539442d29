package app.fragment2

import app.diet.text.NumberWithUnitBuilder
import com.github.mikephil.charting.formatter.ValueFormatter

class GlassCountValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Truncates toward zero: 2.9 is formatted as 2 plus the unit.
        return NumberWithUnitBuilder.build(StringBuilder(), value.toInt(), " لیوان")
    }
}
