/*
 * Turns a chart value into its whole part followed by a unit word.
 */
package app.ui.fragment

import com.github.mikephil.charting.formatter.ValueFormatter

class KilogramLabelFormatterC : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return "${value.toInt()} کیلوگرم"
    }
}
