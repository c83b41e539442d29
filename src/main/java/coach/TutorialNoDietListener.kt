/*
 * Text input listener that ignores the text and applies the fragment's no-diet tutorial on both
 * entry and change.
 */
package coach

import ui.listeners.TextInputListener

class TutorialNoDietListener(private val fragment: CoachFragment) :
    TextInputListener {
    override fun onTextEntered(text: String?) {
        fragment.setTutorialNoDiet()
    }

    override fun onTextChanged(text: String?) {
        fragment.setTutorialNoDiet()
    }
}
