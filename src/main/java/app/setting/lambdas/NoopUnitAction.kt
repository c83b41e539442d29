package app.setting.lambdas

/** Empty callback with no behavior. */
class NoopUnitAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        @JvmField
        val INSTANCE = NoopUnitAction()
    }
}
