package torlaLin

/**
 * End of a start-day change request; nothing is left to do.
 */
object OnStartDayRequestFinished : () -> Unit {
    override fun invoke() {
    }
}
