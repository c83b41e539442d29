/*
 * Records the keyboard state on the login fragment, then either calls openKeyboard for paramsText
 * or puts paramsText back at its original top margin.
 */
package app.login

import ir.norrenix.diet.user.view.phoneNumber.LoginFragment2

class KeyboardVisibilityLambda(val fragment: LoginFragment2) : Function1<Boolean, Unit> {

    override fun invoke(isKeyboardVisible: Boolean) {
        fragment.keyboardWasShown = isKeyboardVisible

        if (isKeyboardVisible) {
            fragment.openKeyboard(fragment.paramsText)
        } else {
            fragment.applyTopMargin(fragment.paramsText, fragment.originalTopMargin)
        }
    }
}
