/*
 * Observes a LiveData event with a MealActivityCallback and returns the activity's view model.
 */
package app.meal;

import androidx.lifecycle.MutableLiveData;

import ir.norrenix.diet.coach.view.mealDetail.MealActivity;
import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel;

public final class MealActivityViewModels {

    public static MealActivityViewModel observeViewModel(MealActivity activity, int key, MutableLiveData event, MealActivity activity1){

        // Tied to activity1's lifecycle, so updates arrive only while it is started or resumed.
        event.observe(activity1,new MealActivityCallback(activity,key));
        return activity.getViewModel();
    }
}
