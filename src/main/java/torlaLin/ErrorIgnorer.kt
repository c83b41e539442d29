package torlaLin

/**
 * Error callback that drops every Throwable, so failures produce no output.
 */
object ErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Errors are deliberately ignored.
    }
}
