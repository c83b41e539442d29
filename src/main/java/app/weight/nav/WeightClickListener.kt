/*
 * Handles clicks on the weight screen by kind. Kind 0 goes back through the activity; any other
 * kind hides the submit button, then navigates to the height screen with an empty Bundle.
 */
package app.weight.nav

import android.os.Bundle
import android.view.View
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.weight.WeightFragment

class WeightClickListener(val fragment: WeightFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0->{
                fragment.activity?.onBackPressed()
            }
            else->{
                with(fragment.binding!!){
                    submitButton.visibility = View.INVISIBLE
                }
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_weightFragment_to_heightFragment,
                    Bundle())
            }
        }
    }

}
