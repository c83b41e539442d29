/*
 * Text-input listener that shows the change-package tutorial on the meal screen whenever text is
 * entered or changed; the text is ignored.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ui.listeners.TextInputListener

class ChangePackageTutorialListener(
    private val activity: MealActivity,
) : TextInputListener {
    override fun onTextEntered(text: String?) {
        activity.showTutorialChangePackage()
    }

    override fun onTextChanged(text: String?) {
        activity.showTutorialChangePackage()
    }
}
