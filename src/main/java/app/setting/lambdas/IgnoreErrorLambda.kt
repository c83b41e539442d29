package app.setting.lambdas

/** Error callback that ignores the error. */
class IgnoreErrorLambda : Function1<Throwable, Unit> {
    /**
     * Every error is dropped; nothing is logged or rethrown.
     */
    override fun invoke(it: Throwable) = Unit

    companion object {
        @JvmField
        val INSTANCE = IgnoreErrorLambda()
    }
}
