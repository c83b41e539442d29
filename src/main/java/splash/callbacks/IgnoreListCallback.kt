package splash.callbacks

/**
 * Callback that ignores the received list.
 */
object IgnoreListCallback : (List<*>) -> Unit {

    /**
     * Any list, including an empty one, is accepted and discarded.
     */
    override operator fun invoke(p1: List<*>) {

    }

}
