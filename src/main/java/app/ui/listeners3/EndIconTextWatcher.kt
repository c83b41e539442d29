/*
 * Shows the name fragment's input-layout end icon only while the watched text is non-empty; the
 * two pre-change callbacks do nothing.
 */
package app.ui.listeners3

import android.text.Editable
import android.text.TextWatcher
import ir.norrenix.diet.user.view.nameAndLastName.NameFragment

class EndIconTextWatcher(
    private val fragment: NameFragment
) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null editable counts as empty and hides the icon.
        fragment.binding.inputLayout.isEndIconVisible = editable?.let { it.length > 0 } ?: false
    }
}
