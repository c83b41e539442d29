/*
 * Contract that the fragment component is cast to when injecting a MealDetailFragment.
 */
package app.meal.detail;

import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealDetail.view.MealDetailFragment;

public interface MealDetailFragmentInjector {
    void inject(MealDetailFragment fragment);

}
