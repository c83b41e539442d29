package app.profile

import java.util.Locale

/**
 * Only text is lowercased, so a mixed-case expected never matches.
 */
object CaseInsensitiveComparator {
    // Compares expected with text lowercased in the default locale.
    @JvmStatic
    fun equalsIgnoreCase(
            userRsaKey: String,
            text: String,
            lowercaseMessage: String,
            expected: String
    ): Boolean = expected == text.lowercase(Locale.getDefault())
}
