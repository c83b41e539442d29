package app.blog.async

import android.widget.Toast
import username.UsernameBottomSheet

class UsernameSaveCallback(
    private val presenter: UsernameBottomSheet,
    private val fragment: BlogFragment
) : UsernameBottomSheet.SubmitHandler {

    /**
     * Dismisses the sheet, then shows a short toast. No follow request is sent.
     */
    override fun onSuccess() {
        presenter.dismiss()
        Toast.makeText(fragment.context,
            "نام کاربری شما با موفقیت ثبت شد.", Toast.LENGTH_SHORT).show()
    }
}
