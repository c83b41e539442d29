/*
 * Handles one click on the gender screen, and the action code given at construction fixes what
 * that click does. Picking a gender stores it in the fragment's view model, sets the two button
 * backgrounds and text colors through setButtonColors, and posts a ButtonConfig carrying the
 * continue label. Continuing hides the submit button and navigates to the birthday screen. It
 * reads the fragment's viewModel, binding and navigation controller, so it must fire only while
 * the fragment's view exists.
 */
package app.gender

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.ButtonConfig
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.gender.GenderFragment

// action 0 goes back, 1 picks male, 2 picks female, any other value continues
class GenderClickListener(private val fragment: GenderFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // A null activity means nothing happens.
                fragment.activity?.onBackPressed()
            }
            1 ->{
                fragment.viewModel.genderLiveData.value = "male"
                // These backgrounds and text colors are swapped compared with the female branch.
                fragment.setButtonColors(
                    R.drawable.disable_button,
                    R.drawable.btn_background_blue_8dp,
                    R.color.secondary_text, R.color.white
                )
                // If context is null, the button text is null.
                fragment.viewModel.buttonStateLiveData.setValue(ButtonConfig(
                    true,
                    fragment.context?.resources?.getString(R.string.continuation),
                    0
                ))
            }
            2 ->{
                fragment.viewModel.genderLiveData.value = "female"
                fragment.setButtonColors(
                    R.drawable.btn_background_blue_8dp,
                    R.drawable.disable_button,
                    R.color.white,
                    R.color.secondary_text
                )
                // This is the same config the male branch posts, so either choice offers
                // continuing.
                fragment.viewModel.buttonStateLiveData.setValue(ButtonConfig(
                    true,
                    fragment.context?.resources?.getString(R.string.continuation),
                    0
                ))
            }
            else -> {
                // The !! throws a NullPointerException if the fragment's binding has already been
                // cleared.
                fragment.binding!!.submitButton.visibility = View.INVISIBLE
                // The empty Bundle passes no arguments, so the chosen gender reaches later screens
                // only through the view model.
                fragment.findNavController()
                    .navigate(R.id.action_genderFragment_to_birthDayFragment, Bundle())
            }

        }
    }
}
