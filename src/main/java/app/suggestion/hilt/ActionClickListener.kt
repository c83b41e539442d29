/*
 * Handles a click on one of the suggestion screen's buttons, choosing by the action code fixed at
 * construction: it either ends the activity or makes the activity's presenter fetch suggestions
 * again.
 */
package app.suggestion.hilt

import android.view.View
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity
import ir.norrenix.diet.utils.ProgressView
import app.blog.prefs.SecurePreferences

// Action 0 closes the screen; any other action shows the progress view and reloads the first page.
class ActionClickListener(private val activity: TribuneUserSuggestionActivity,
                          private val action: Int) :View.OnClickListener {
    override fun onClick(v: View?) {
            when (action) {
                0 -> activity.finish()
                else -> {
                    val viewProgress: ProgressView? = activity.findViewById(R.id.progressView)
                    viewProgress?.visibility = View.VISIBLE
                    // The token lookup falls back to the text "null", and the let block runs only
                    // if the call returns non-null.
                    val token = SecurePreferences.getInstance(activity.applicationContext).getToken("null")
                    token?.let {
                        activity.presenter.loadSuggestions(it, 0, 50)
                    }
                }
            }

    }
}
