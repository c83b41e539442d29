/*
 * Text input listener that ignores the text and shows the fragment's promotion dialog on both
 * entry and change.
 */
package coach

import ui.listeners.TextInputListener

class PromotionDialogListener(private val fragment: CoachFragment) :
    TextInputListener {
    override fun onTextEntered(text: String?) {
        fragment.showPromotionDialog()
    }

    override fun onTextChanged(text: String?) {
        fragment.showPromotionDialog()
    }
}
