/*
 * Text-input listener that shows the add-food tutorial on the meal screen whenever text is entered
 * or changed; the text is ignored.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ui.listeners.TextInputListener

class MealTutorialListener(
    private val activity: MealActivity,
) : TextInputListener {
    override fun onTextEntered(text: String?) {
        activity.showAddFoodTutorial()
    }

    override fun onTextChanged(text: String?) {
        activity.showAddFoodTutorial()
    }
}
