/*
 * Listener that injects MealActivity through the MealActivityComponent from the activity's manager
 * once a context is available.
 */
package app.meal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.norrenix.diet.coach.view.mealDetail.MealActivity;

public class MealActivityInjector implements OnContextAvailableListener {

    public final MealBaseActivity activity;

    public MealActivityInjector(MealBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Guards on the activity's own injected flag, so a repeated callback injects only once per
        // instance.
        if (!activity.injected) {
            activity.injected = true;
            ((MealActivityComponent) activity.getActivityComponentManager().generatedComponent()).injectMealActivity((MealActivity) activity
            );
        }
    }
}
