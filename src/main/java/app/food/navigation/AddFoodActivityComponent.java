package app.food.navigation;

import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity;

/**
 * Injection target for AddFoodActivity, reached through the activity's component manager.
 */
public interface AddFoodActivityComponent{
    void inject(AddFoodActivity addFoodActivity);

    /** The meal picker its food sheet opens: its meal list's adapter. */
    void inject(app.foodlog.selectmeal.SelectMealFragment fragment);
}
