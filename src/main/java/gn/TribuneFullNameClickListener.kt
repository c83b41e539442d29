/*
 * Handles clicks for TribuneUserFullNameFragment. Action 0 goes back by popping the navigation
 * back stack. Any other action shows the fragment's progress dialog, reads the stored token and
 * asks TribuneProfilePresenter to update the name with the trimmed text of the editText view.
 */
package gn

import android.view.View
import android.widget.EditText
import app.registration.user.TribuneProfilePresenter
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.name.TribuneUserFullNameFragment

class TribuneFullNameClickListener(
    private val fragment: TribuneUserFullNameFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
            }
            else -> {
                fragment.progressDialog?.show()
                // The presenter is called only when a token is returned; otherwise the click does
                // nothing beyond showing the dialog.
                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null")
                token?.let {
                    val editText = fragment.findCachedViewById(R.id.editText) as EditText?
                    (fragment.presenter as TribuneProfilePresenter).updateName(
                        it, IxsaBexParams(
                            editText?.text.toString().trim()
                        )
                    )
                }
            }
        }

    }

}
