/*
 * Handles the three buttons of the name entry screen for NameFragment, and the type given at
 * construction picks which one. The back action publishes a button state and triggers the
 * activity's back press. The submit action moves to the gender screen only when the view model
 * holds non-blank text. The clear action empties both the view model text and the visible field,
 * then resets the button and the end icon.
 */
package app.ui.listeners3

import android.os.Bundle
import android.view.View
import app.base.ButtonConfig
import androidx.navigation.fragment.NavHostFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.nameAndLastName.NameFragment

class NameClickListener(private val fragment: NameFragment,
                        private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 goes back, 1 submits the name, any other type clears the input
        when(type){
            0 -> {
                // The button state is published before the back press, while the fragment is still
                // attached. If the context is already null, the label passed is null.
                fragment.userRegistrationViewModel.buttonStateLiveData.setValue(ButtonConfig(false,
                    fragment.context?.resources?.getString(R.string.continuation), -2))
                fragment.activity?.onBackPressed()
            }
            1 -> {
                // Text that is null or only whitespace, such as "  ", counts as empty. In that
                // case the click does nothing.
                if(!fragment.userRegistrationViewModel.textLiveData.value?.trim().isNullOrEmpty()) {
                    fragment.hideKeyboard()
                    fragment.binding!!.submitButton.visibility = View.INVISIBLE
                    try {
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_nameFragment_to_genderFragment, Bundle())
                    } catch (e: Exception) {
                    }
                }
            }
            else -> {
                fragment.userRegistrationViewModel.textLiveData.setValue("")
                // The view model text and the edit text are set separately, so both are cleared.
                fragment.binding!!.inputLayout.editText?.setText("")
                fragment.userRegistrationViewModel.buttonStateLiveData.setValue(ButtonConfig(true,
                    fragment.context?.resources?.getString(R.string.continuation), -2))
                // With no text left, the end icon is hidden.
                fragment.binding!!.inputLayout.setEndIconVisible(false)

            }
        }
    }

}
