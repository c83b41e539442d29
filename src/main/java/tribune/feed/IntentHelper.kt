/*
 * Trims text, drops its first startIndex characters and stores the rest under key on intent,
 * replacing all of its flags; a null value or text throws.
 */
package tribune.feed

import android.content.Intent

object IntentHelper {
    fun putTrimmedExtra(
        value: String?,
        text: String?,
        startIndex: Int,
        label1: String,
        intent: Intent,
        key: String,
        label2: String,
        flags: Int
    ): Intent {
        value!!
        val trimmed = text!!.trim().substring(startIndex)
        return intent.putExtra(key, trimmed).apply { this.flags = flags }
    }
}
