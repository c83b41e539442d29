/*
 * Reads the token stored under constantString from secure preferences, using the fragment's
 * context; requireContext throws if the fragment is detached.
 */
package app.blog.postdetail

import app.blog.prefs.SecurePreferences

object ContextTextResolver {
    fun resolveText(blogDetailFragment: BlogDetailFragment, anotherString: String, secure: SecurePreferences.Companion, constantString: String): String? {
        return secure.getInstance(blogDetailFragment.requireContext()).
        getToken(constantString)
    }
}
