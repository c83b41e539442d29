/*
 * Runnable with two roles picked by callType. 0 sets the status color to blue and drops the
 * fragment's timer reference, while any other value puts the countdown back to 60 and sets the
 * status color. Each branch is wrapped in try/catch because requireContext throws once the
 * fragment is detached, and any such failure is swallowed.
 */
package verifycode

import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.verifyCode.VerifyFragment2

class CountdownRunnable(
    private val fragment: VerifyFragment2,
    private val callType: Int
) : Runnable {

    override fun run() {
        when (callType) {
            0 -> {
                try {
                    fragment.viewModel.statusColorLiveData.value =
                        ContextCompat.getColor(fragment.requireContext(), R.color.blue)
                    fragment.countDownTimer = null
                } catch (_: Exception) {
                }
            }

            else -> {
                try {
                    fragment.viewModel.countdownLiveData.value = 60
                    fragment.viewModel.statusColorLiveData.value =
                        ContextCompat.getColor(fragment.requireContext(), R.color.status)
                } catch (_: Exception) {
                }
            }
        }
    }
}
