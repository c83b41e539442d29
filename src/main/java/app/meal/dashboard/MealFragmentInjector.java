/*
 * Contract that the fragment component is cast to when injecting a MealFragment.
 */
package app.meal.dashboard;

import ir.norrenix.diet.main.dashboard.setting.view.meal.MealFragment;

public interface MealFragmentInjector {
    void inject(MealFragment fragment);

}
