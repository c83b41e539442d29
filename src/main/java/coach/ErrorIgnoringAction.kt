/*
 * An error callback that discards every Throwable. The companion holds one shared instance.
 */
package coach

class ErrorIgnoringAction : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // Errors are deliberately ignored
    }
    companion object {
        val instance = ErrorIgnoringAction()
    }
}
