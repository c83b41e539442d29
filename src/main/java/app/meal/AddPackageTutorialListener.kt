/*
 * Text-input listener that shows the add-package-foods tutorial on the meal screen whenever text
 * is entered or changed; the text is ignored.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ui.listeners.TextInputListener

class AddPackageTutorialListener(
    private val activity: MealActivity,
) : TextInputListener {
    override fun onTextEntered(text: String?) {
        activity.showTutorialAddPackageFoods()
    }

    override fun onTextChanged(text: String?) {
        activity.showTutorialAddPackageFoods()
    }
}
