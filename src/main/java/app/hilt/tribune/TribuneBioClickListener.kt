/*
 * Handles the two buttons of the bio editing screen: id 0 pops back, and every other id reads the
 * bio text field, trims it and sends it through the fragment's presenter with the stored token.
 * The progress dialog is shown before the token check, and nothing in this listener dismisses it.
 */
package app.hilt.tribune

import android.view.View
import android.widget.EditText
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.bio.TribuneUserBioFragment
import app.blog.prefs.SecurePreferences
import app.registration.user.TribuneProfilePresenter

class TribuneBioClickListener(
    private val actionId: Int,
    private val fragment: TribuneUserBioFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val defaultValue = TribuneUserBioFragment.defaultValue
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment!!).popBackStack()
            }

            else -> {
                val defaultValue = TribuneUserBioFragment.defaultValue
                fragment!!.progressDialog?.show()
                val context = fragment!!.requireContext()
                // getToken is called with "null" as its argument; when it returns null, no request
                // is made.
                val token = SecurePreferences.getInstance(context).getToken("null")
                if (token != null) {
                    // The presenter is cast to TribuneProfilePresenter, so any other presenter
                    // type throws ClassCastException.
                    val presenter = fragment!!.presenter as TribuneProfilePresenter
                    val editText = fragment!!.view?.findViewById<EditText>(R.id.editTextTextMultiLine)
                    // If the field is not found, editText?.getText() is null and toString() turns
                    // it into the text "null", which is then sent as the bio.
                    val text = editText?.getText().toString()
                    // trim removes leading and trailing whitespace, e.g. "  hi \n" becomes "hi",
                    // and an all-blank field becomes an empty bio.
                    val trim = text.trim()
                    val ixsaBexParams = IxsaBexParams(bio = trim)
                    presenter.updateName(token, ixsaBexParams)
                }
            }
        }
    }
}
