/*
 * Reads a string from SecurePreferences, using the given tribune profile fragment's context.
 */
package app.ui.faq

import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment

object ProfileStringReader {
    @JvmStatic
    fun readProfileString(
        fragment: TribuneUserProfileFragment,
        logMessage: String,
        secureInstance: SecurePreferences.Companion,
        prefKey: String
    ): String? {
        // The fragment must be attached, because requireContext throws otherwise; prefKey is
        // passed to getToken.
        return secureInstance.getInstance(fragment.requireContext()).getToken(prefKey)
    }
}
