/*
 * Click handler for GarleRenActivity whose action depends on mode: mode 0 closes the activity, and
 * any other value clears the search text field.
 */
package app.tribune.search3

import android.view.View
import android.widget.EditText

import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.search.view.GarleRenActivity

class SearchViewClickListener(
    val searchActivity: GarleRenActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0->{
                searchActivity.finish()
            }
            else->{
                searchActivity.findViewById<EditText>(R.id.search)?.setText("")
            }
        }
    }
}
