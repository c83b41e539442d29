/*
 * Chart labels: truncates each value toward zero, then appends a fixed unit word.
 */
package app.ui.fragment

import com.github.mikephil.charting.formatter.ValueFormatter

class KilogramLabelFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return "${value.toInt()} کیلوگرم"
    }
}
