package verifycode

/**
 * Completion callback of `VerifyFragmentViewModel#sendPhoneNumberUseCase`; does nothing.
 */
object NoOpHandler : () -> Unit {

    /**
     * Nothing to do on completion; success and error callbacks update state.
     */
    override fun invoke() {
    }
}
