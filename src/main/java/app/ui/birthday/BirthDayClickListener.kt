package app.ui.birthday

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.birthday.BirthDayFragment

class BirthDayClickListener(
    val fragment: BirthDayFragment,
    val kind: Int
) : View.OnClickListener {

    /**
     * For a non-zero kind, persianDate must be set before a click, or the !! throws.
     */
    override fun onClick(view: View?) {
        // Kind 0 goes back, any other kind stores the chosen date and moves on
        when (kind) {
            0 -> {
                // When the fragment is detached, activity is null and the click does nothing.
                fragment.activity?.onBackPressed()
            }
            else -> {
                // The birth date travels as epoch milliseconds in a string (RegisterUserParams
                // reads stringLiveData).
                fragment.viewModel.stringLiveData.value = fragment.persianDate!!.millis.toString()
                fragment.findNavController()
                    .navigate(R.id.action_birthDayFragment_to_weightFragment, Bundle())
            }
        }
    }
}
