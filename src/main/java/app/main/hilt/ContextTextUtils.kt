/*
 * Looks up a token by key in the secure preferences tied to the fragment's context, which must be
 * attached.
 */
package app.main.hilt

import app.blog.async.BlogFragment
import app.blog.prefs.SecurePreferences

fun getLocalizedText(
    fragment: BlogFragment,
    context: String,
    secureStorage: SecurePreferences.Companion,
    key: String
): String? {
    val contextObj = fragment.requireContext()
    return secureStorage.getInstance(contextObj).getToken(key)
}
