/*
 * An observer for the privacy screen that treats its value according to kind. Kind 0 expects a
 * Boolean success flag, and true does all the follow-up for a saved choice. It logs an analytics
 * event, stores the choice in secure preferences and closes the progress dialog. It then publishes
 * the choice both as a fragment result and in the previous back-stack entry's saved state before
 * navigating up. False does nothing. Every other kind treats the value as an error message, closes
 * the progress dialog and shows the message in a toast.
 */
package app.hilt.privacy

import android.os.Bundle
import android.widget.RadioButton
import android.widget.Toast
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.blog.prefs.SecurePreferences
import app.diet.util.AnalyticsTracker
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.dashboard.setting.view.privacy.TribuneUserPrivacyFragment
import androidx.core.os.bundleOf
class PrivacyObserver(
    private val fragment: TribuneUserPrivacyFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if the value is null or not a Boolean.
                it as Boolean
                if (it) {
                    val bundle = Bundle()
                    // In every step below the value is "private" when radioButtonPrivate is
                    // checked and "public" otherwise, read again from the view each time.
                    bundle.putString(
                        "status",
                        if (fragment.requireView().findViewById<RadioButton>(R.id.radioButtonPrivate).isChecked)
                            "private"
                        else "public"
                    )
                    // When getInstance returns null, the safe call skips logging and the rest
                    // still runs.
                    AnalyticsTracker.getInstance(App.context)?.logEventWithParams(
                        "tribune_privacy_changed", bundle
                    )
                    // Saving Privacy
                    SecurePreferences.getInstance(fragment.requireContext()).setPrivacy(
                        if (fragment.requireView().findViewById<RadioButton>(R.id.radioButtonPrivate).isChecked)
                            "private"
                        else "public"
                    )
                    // Stop Progress Loading
                    fragment.progressDialog?.cancel()
                    fragment.setFragmentResult(
                        "TribuneUser",
                        bundleOf("privacy" to
                                if (fragment.requireView().findViewById<RadioButton>(R.id.radioButtonPrivate).isChecked)
                                    "private"
                                else "public")
                    )
                    // This must run before navigateUp, because after navigating
                    // previousBackStackEntry no longer refers to the screen that receives the
                    // value.
                    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "privacy",
                        if (fragment.requireView().findViewById<RadioButton>(R.id.radioButtonPrivate).isChecked)
                            "private"
                        else "public"
                    )
                    fragment.findNavController().navigateUp()
                }
            }
            else -> {
                // The cast accepts null, so a null message still closes the progress dialog and
                // reaches the toast.
                it as String?
                fragment.progressDialog?.cancel()
                Toast.makeText(fragment.requireActivity(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
