package app.meal

/**
 * Accepts a number and ignores it.
 */
object IgnoreLongAction : Function1<Number, Unit> {
    /**
     * The number is discarded, so calling this changes no state anywhere.
     */
    override fun invoke(date: Number) {
    }
}
