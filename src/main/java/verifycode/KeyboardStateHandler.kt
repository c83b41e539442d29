/*
 * Receives the keyboard's open state and stores it on the fragment. It then either adjusts the
 * text parameters for the open keyboard or restores the stored original top margin.
 */
package verifycode

import ir.norrenix.diet.user.view.verifyCode.VerifyFragment2

class KeyboardStateHandler(private val fragment: VerifyFragment2) : (Boolean) -> Unit {

    override fun invoke(isOpen: Boolean) {
        fragment.keyboardWasOpen = isOpen
        if (isOpen) {
            fragment.keyboardOpen(fragment.textParams)
        } else {
            fragment.applyTopMargin(fragment.textParams, fragment.originalTopMargin)
        }
    }
}
