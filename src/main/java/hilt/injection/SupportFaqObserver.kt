package hilt.injection

import android.widget.Toast
import androidx.lifecycle.Observer

/**
 * Reacts to the support sheet's LiveData by kind. Kind 0 expects a Boolean send result, and any
 * other kind expects a nullable error message string. Both show a short toast in the owner
 * fragment's context.
 */
class SupportFaqObserver(val owner: SupportFaqFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val value = value as Boolean
                // Only true shows the fixed success toast and closes the sheet; false does
                // nothing.
                if (value) {
                    val t = owner
                    Toast.makeText(t.context, "پیغام شما با موفقیت ارسال شد", Toast.LENGTH_SHORT).show()
                    t.dismiss()
                }
            }
            else -> {
                // The message is shown as it stands, even when it is null.
                val value = value as String?
                val t = owner
                Toast.makeText(t.context, value, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
