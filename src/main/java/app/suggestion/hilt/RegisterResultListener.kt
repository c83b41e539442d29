/*
 * After a user name is registered from the bottom sheet, closes it, shows a confirmation toast and
 * sets an OK result with setUserName true.
 */
package app.suggestion.hilt

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity
import username.UsernameBottomSheet

class RegisterResultListener(private val dialog: UsernameBottomSheet,
                             private val activity: TribuneUserSuggestionActivity) :UsernameBottomSheet.SubmitHandler{
    override fun onSuccess() {
        dialog.dismiss()
        Toast.makeText(activity.applicationContext, "نام کاربری شما با موفقیت ثبت شد.", Toast.LENGTH_SHORT).show()
        val intent = Intent()
        intent.putExtra("setUserName", true)
        // The activity is not finished here, so the caller gets this result only when the activity
        // closes later.
        activity.setResult(Activity.RESULT_OK, intent)

    }
}
