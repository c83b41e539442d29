/*
 * Saves each checkbox toggle of the change-meal dialog straight to the isPreDefinedChangeMeal user
 * preference.
 */
package app.meal

import android.widget.CompoundButton
import app.prefs.UserPreferences

class DialogCheckListener(
    val dialog: ChangeMealDialog
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        UserPreferences.getInstance(dialog.context).isPreDefinedChangeMeal = isChecked
    }
}
