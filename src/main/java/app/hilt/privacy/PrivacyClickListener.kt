/*
 * A click listener for the privacy screen that picks its behaviour from kind. Kind 0 navigates up,
 * and kinds 1 and 2 check one of the two option buttons and uncheck the other. Any other kind
 * submits the choice: it shows the progress dialog and, when a token is stored, runs the privacy
 * use case. The use case's success callback sets the view model's updateSuccess and its error
 * callback copies the response message into errorMessage.
 */
package app.hilt.privacy

import android.view.View
import android.widget.RadioButton
import androidx.navigation.fragment.NavHostFragment
import app.blog.prefs.SecurePreferences
import dashboard.settings.UpdateUserPrivacyUseCase
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.view.privacy.TribuneUserPrivacyFragment
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.BaseResponse

class PrivacyClickListener(
    private val fragment: TribuneUserPrivacyFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            1 -> {
                // Kinds 1 and 2 set the two options to opposite states, so exactly one stays
                // checked after either click.
                fragment.binding!!.optionTwo.isChecked = true
                fragment.binding!!.optionOne.isChecked = false
            }
            2 -> {
                fragment.binding!!.optionTwo.isChecked = false
                fragment.binding!!.optionOne.isChecked = true
            }
            else -> {
                fragment.progressDialog?.show()
                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null")
                if (token != null) {
                    val viewModel = fragment.viewModel
                    // The status comes from the radioButtonPrivate view, not from the optionOne or
                    // optionTwo bindings, and is "public" whenever that button is unchecked.
                    val params = IxsaBexParams(
                        status = if (fragment.requireView().findViewById<RadioButton>(R.id.radioButtonPrivate).isChecked)
                            "private"
                        else "public"
                    )
                    // The arguments are the success, error and third callbacks followed by the
                    // request. The third callback is empty.
                    viewModel.updateUserPrivacyUseCase.execute(
                        { _: Boolean -> viewModel.updateSuccess.value = true },
                        { response: BaseResponse -> viewModel.errorMessage.value = response.message },
                        {},
                        UpdateUserPrivacyUseCase.UpdateUserPrivacy(token, params)
                    )
                }
            }
        }
    }
}
