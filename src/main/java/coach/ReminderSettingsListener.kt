/*
 * Confirm dialog listener. A positive answer opens the settings screen with GO_TO_REMINDER set to
 * true, and a negative answer does nothing.
 */
package coach

import android.content.Intent
import app.dialog.ConfirmDialogListener
import ir.norrenix.diet.main.dashboard.setting.SettingActivity

class ReminderSettingsListener(private val fragment: CoachFragment) : ConfirmDialogListener {
    override fun onPositive() {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                SettingActivity::class.java
            ).putExtra("GO_TO_REMINDER", true)
        )
    }

    override fun onNegative() {

    }
}
