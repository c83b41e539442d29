package app.meal

/**
 * Action to ignore any error thrown.
 *
 * This function implements Function1 and accepts a Throwable as its parameter.
 * It performs no operation and simply ignores any error.
 */
object IgnoreErrorAction : Function1<Throwable, Unit> {
    /**
     * Unlike PrintErrorAction, nothing is printed, so the error disappears entirely.
     */
    override fun invoke(throwable: Throwable) {
        // No-op
    }
}
