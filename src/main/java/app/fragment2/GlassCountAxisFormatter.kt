/*
 * Axis formatter that truncates the value toward zero and appends a fixed suffix, so 2.9 gives 2.
 */
package app.fragment2

import com.github.mikephil.charting.formatter.ValueFormatter

class GlassCountAxisFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return value.toInt().toString() + " لیوان"
    }
}
