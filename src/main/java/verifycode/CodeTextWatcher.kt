/*
 * Watches the verification code field. When the text reaches exactly four characters, it submits
 * the code. On every change it shows the end icon only for non-empty text and clears the loading
 * flag, and only afterTextChanged does any work.
 */
package verifycode

import android.text.Editable
import android.text.TextWatcher
import ir.norrenix.diet.user.view.verifyCode.VerifyFragment2

class CodeTextWatcher(private val fragment: VerifyFragment2) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length == 4) {
            fragment.submitVerificationCode()
        }
        fragment.binding!!.codeInputLayout.isEndIconVisible = (s?.length ?: 0) > 0
        fragment.viewModel.isLoadingLiveData.value = false
    }
}
