package coach

/**
 * A callback that does nothing. The companion shares one reusable instance.
 */
class NoOpAction : () -> Unit {
    override fun invoke() {

    }

    companion object {
        val instance = NoOpAction()
    }
}
