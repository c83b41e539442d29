package app.ui.fragment

import com.github.mikephil.charting.formatter.ValueFormatter

class KilogramLabelFormatterB : ValueFormatter() {
    /**
     * Truncated, not rounded: 68.99 becomes 68; NaN becomes 0.
     */
    override fun getFormattedValue(value: Float): String {
        return "${value.toInt()} کیلوگرم"
    }
}
