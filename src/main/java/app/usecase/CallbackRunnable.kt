package app.usecase

/**
 * Action that invokes the given callback when run; every type behaves the same.
 */
class CallbackRunnable(
    val callback: () -> Unit,
    val type: Int
) : io.reactivex.functions.Action {
    override fun run() {
        // The use case base classes pass tags 0 to 5, one per call site. Any other value still
        // runs the callback.
        when (type) {
            0 -> callback.invoke()
            1 -> callback.invoke()
            2 -> callback.invoke()
            3 -> callback.invoke()
            4 -> callback.invoke()
            5 -> callback.invoke()
            else -> {
                callback.invoke()
            }
        }
    }

}
