/*
 * Handles the submit and cancel buttons of an edit-user sheet.
 */
package app.bottomsheet

import android.view.View
import app.diet.util.AnalyticsTracker
import com.onesignal.OneSignal
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App

// action 0 submits the edited value, any other action cancels the sheet
class SheetClickListener(
    val action: Int,
    val sheet: EditUserSheet
) : View.OnClickListener {

 override fun onClick(v: View?) {
  when (action) {
   0 -> {
    // The kind of sheet is recognised by comparing its title with each resource string, and title
    // itself throws if the sheet has no context.
    if (sheet.title == sheet.context?.resources?.getString(R.string.edit_birthday)) {
     AnalyticsTracker.getInstance(App.context)?.logEvent("setting_birthday_changed")
    } else if (sheet.title == sheet.context?.resources?.getString(R.string.edit_height)) {
     AnalyticsTracker.getInstance(App.context)?.logEvent("setting_height_changed")
    } else if (sheet.title == sheet.context?.resources?.getString(R.string.edit_gender)) {
     OneSignal.sendTag("gender", sheet.params?.sex)
    }

    // From here on, the sheet no longer closes on a back press or an outside touch. It is not
    // dismissed here, and params!! throws if the sheet was detached.
    sheet.setCancelable(false)
    sheet.listener?.onUserSaved(sheet.params!!)
   }

   else -> sheet.dismiss()
  }
 }
}
