/*
 * Keyboard-visibility callback: copies the flag into the fragment's errorShown field, then has the
 * fragment open or close the keyboard.
 */
package app.ui.listeners3

import ir.norrenix.diet.user.view.nameAndLastName.NameFragment

class KeyboardToggleListener(private val fragment: NameFragment) : (Boolean) -> Unit {
    override fun invoke(isKeyboardVisible: Boolean) {
        fragment.errorShown = isKeyboardVisible
        if (isKeyboardVisible) {
            fragment.openKeyboard()
        } else {
            fragment.closeKeyboard()
        }
    }
}
