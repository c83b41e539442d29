package ir.dorravo.device

/**
 * Every field is nullable, and toMap keeps null entries, so all six keys are always present.
 */
data class ScreenInfo(
    val layoutSize: Int?,
    val width: Int?,
    val height: Int?,
    val density: Int?,
    val orientation: String?,
    val screenFormat: String?
) {

    /**
     * Converts the screen info to a map of named values.
     */
    fun toMap() = mapOf(
        "layoutSize" to layoutSize,
        "width" to width,
        "height" to height,
        "density" to density,
        "orientation" to orientation,
        "screenFormat" to screenFormat
    )
}
