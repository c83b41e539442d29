/*
 * Listener that opens the fragment's calorie-chart tutorial overlay whenever text is entered or
 * changed.
 */
package coach

import ui.listeners.TextInputListener

class TutorialCallback(val fragment: CoachFragment) : TextInputListener {
    override fun onTextEntered(inputText: String?) {
        fragment.setTutorialCircleProgress()
    }

    override fun onTextChanged(inputText: String?) {
        fragment.setTutorialCircleProgress()
    }
}
