/*
 * MealActivityInjector casts the activity's component to this to inject it.
 */
package app.meal;

import ir.norrenix.diet.coach.view.mealDetail.MealActivity;

public interface MealActivityComponent {

    void injectMealActivity(MealActivity activity);
}
