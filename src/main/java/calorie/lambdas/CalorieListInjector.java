/*
 * Declares the one injection method that HiltCalorieListFragment casts its generated component to.
 */
package calorie.lambdas;

import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragment;

/**
 * Injects [CalorieListFragment] instances.
 */
public interface CalorieListInjector {
    void inject(CalorieListFragment fragment);
}
