/*
 * Injection hook for MealListFragment, reached through HiltMealListBaseFragment's generated
 * component cast.
 */
package app.hilt.meallist;

import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListFragment;

public interface MealListComponent {
    void injectMealList(MealListFragment mealListFragment);
}
