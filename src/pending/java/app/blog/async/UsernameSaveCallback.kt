package app.blog.async

import android.widget.Toast
import username.UsernameBottomSheet

class UsernameSaveCallback(
    private val presenter: UsernameBottomSheet,
    private val fragment: BlogFragment
) : UsernameBottomSheet.SubmitHandler {

    /**
     * Calls F3 on the sheet, then shows a short toast. No follow request is sent.
     */
    override fun onSaveSuccess() {
        presenter.F3()
        Toast.makeText(fragment.context,
            "نام کاربری شما با موفقیت ثبت شد.", Toast.LENGTH_SHORT).show()
    }
}
