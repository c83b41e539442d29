/*
 * Dismisses the username bottom sheet after a username is submitted, then shows a short
 * confirmation toast.
 */
package app.sharepost.ui

import android.widget.Toast
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostFragment
import username.UsernameBottomSheet

class SignUpToastCallback(private val host: UsernameBottomSheet, private val fragment: SharePostFragment) : UsernameBottomSheet.SubmitHandler {
    override fun onSuccess() {
        host.dismiss()
        // requireContext throws if the fragment is no longer attached when the callback fires.
        Toast.makeText(fragment.requireContext(), "نام کاربری شما با موفقیت ثبت شد." ,
                Toast.LENGTH_SHORT).show()
    }
}
