/*
 * One class serves several buttons of TribuneUserNameFragment, chosen by the action code. Code 0
 * empties the username field and disables submit. Code 1 shows the progress dialog and asks the
 * presenter to save the trimmed text with the stored token. Any other code navigates up.
 */
package username

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.userName.view.TribuneUserNameFragment

class UsernameClickListener(
    private val fragment: TribuneUserNameFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.view?.findViewById<EditText>(R.id.editTextTextMultiLine)?.setText("")
                fragment.disableSubmit()
            }
            1 -> {
                fragment.progressDialog?.show()
                val context = fragment.requireContext()

                val secureUserPreference: SecurePreferences =
                    SecurePreferences.getInstance(context)
                // The default passed in is the string "null", so a missing token and a stored
                // literal "null" both lead to the error message below.
                val token = secureUserPreference.getToken("null")

                // The save request is sent only when a token is stored; otherwise an error shows.
                if (token != null && token != "null") {
                    (fragment.presenter as UsernamePresenter).saveUserName(
                        token,
                        fragment.view?.findViewById<EditText>(R.id.editTextTextMultiLine)?.text.toString().trim()
                    )
                }
                else fragment.showInfo(0, "خطایی رخ داده است، لطفا دوباره تلاش کنید")
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }

}
