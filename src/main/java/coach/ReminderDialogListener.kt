/*
 * Text input listener that ignores the text and shows the fragment's reminder dialog on both entry
 * and change.
 */
package coach

import ui.listeners.TextInputListener

class ReminderDialogListener(private val fragment: CoachFragment) :
    TextInputListener {
    override fun onTextEntered(text: String?) {
        fragment.showReminderDialog()
    }

    override fun onTextChanged(text: String?) {
        fragment.showReminderDialog()
    }
}
