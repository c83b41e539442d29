/*
 * Value labels: the whole part of the value plus a fixed unit suffix.
 */
package app.ui.fragment

import com.github.mikephil.charting.formatter.ValueFormatter

class KilogramLabelFormatterD : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return "${value.toInt()} کیلوگرم"
    }
}
