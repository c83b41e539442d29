package app.meal

/** Action: no operation */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
