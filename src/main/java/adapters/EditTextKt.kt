/*
 * Adds an extension that hides the soft keyboard for this EditText's window when hide is true and
 * does nothing otherwise.
 */
@file:JvmName("EditTextKt")

package adapters

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.hideKeyboard(hide: Boolean) {
    if (hide) {
        val imm: InputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }
}
