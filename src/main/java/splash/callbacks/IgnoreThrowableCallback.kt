package splash.callbacks

/**
 * Error callback that ignores the error.
 */
object IgnoreThrowableCallback : (Throwable) -> Unit {

    /**
     * Errors passed here are swallowed: nothing is logged or rethrown.
     */
    override operator fun invoke(p1: Throwable) {
    }

}
