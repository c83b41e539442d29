/*
 * Clickable text span that opens TermsOfUseActivity, building the intent from the login fragment's
 * context and starting it through that fragment.
 */
package app.login

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import ir.norrenix.diet.termsOfUse.TermsOfUseActivity
import ir.norrenix.diet.user.view.phoneNumber.LoginFragment2

class TermsOfUseSpan(val fragment: LoginFragment2) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(fragment.requireContext(), TermsOfUseActivity::class.java)
        fragment.startActivity(intent)
    }
}
