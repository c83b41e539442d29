package splash.callbacks

/**
 * Second callback that ignores the received list.
 */
object IgnoreListCallbackTwo : (List<*>) -> Unit {

    /**
     * Any list, empty or not, is accepted and dropped.
     */
    override operator fun invoke(p1: List<*>) {

    }

}
