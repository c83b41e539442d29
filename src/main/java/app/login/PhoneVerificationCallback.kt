/*
 * Passes the SuccessDialog's finish callback on to the fragment's onSuccessSendPhoneNumber.
 */
package app.login

import app.dialog.SuccessDialog
import ir.norrenix.diet.user.view.phoneNumber.LoginFragment2

class PhoneVerificationCallback(val fragment: LoginFragment2) : SuccessDialog.SuccessCallback {

    override fun onFinished() {
        fragment.onSuccessSendPhoneNumber()
    }
}
