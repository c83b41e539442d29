/*
 * Injects an AddFoodFragment; BaseAddFoodFragment casts its component to this.
 */
package app.food.navigation;

import ir.norrenix.diet.foodAndLog.food.view.AddFoodFragment;

public interface AddFoodFragmentComponent {

    void inject(AddFoodFragment addFoodFragment);
}
