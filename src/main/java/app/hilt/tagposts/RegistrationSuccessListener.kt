/*
 * Once the username sheet reports a successful submit, closes that same sheet and shows a short
 * fixed toast through the activity's application context.
 */
package app.hilt.tagposts

import android.widget.Toast
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import username.UsernameBottomSheet

class RegistrationSuccessListener(private val dialog:UsernameBottomSheet,private val activity: TagPostsActivity): UsernameBottomSheet.SubmitHandler{
    override fun onSuccess() {
        dialog.dismiss()
        Toast.makeText(activity.applicationContext,"نام کاربری شما با موفقیت ثبت شد.",Toast.LENGTH_SHORT).show()
    }
}
