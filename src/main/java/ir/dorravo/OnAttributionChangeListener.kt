package ir.dorravo

/**
 * Told each new attribution result of this install.
 */
interface OnAttributionChangeListener {
    fun onAttributionChanged(attributionData: AttributionData)
}
