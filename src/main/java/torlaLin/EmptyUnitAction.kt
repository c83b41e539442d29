package torlaLin

/** Callback that does nothing. */
internal object EmptyUnitAction : () -> Unit {
    /**
     * A shared singleton, so every use refers to one instance.
     */
    override fun invoke() {}
}
