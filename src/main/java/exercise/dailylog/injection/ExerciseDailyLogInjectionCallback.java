/*
 * Bound to one InjectableActivity. On a context callback it sets the activity's injected flag,
 * casts the activity component to ExerciseDailyLogEntryPoint and calls injectActivity.
 */
package exercise.dailylog.injection;

import android.content.Context;

import ir.norrenix.diet.exercise.view.dailyLog.ExerciseDailyLogActivity;

/* Injects the host activity the first time its context becomes available */
public class ExerciseDailyLogInjectionCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity activity;

    public ExerciseDailyLogInjectionCallback(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The activity must be an ExerciseDailyLogActivity, or the cast throws ClassCastException.
        // Setting the flag first turns any later callback into a no-op.
        if (!activity.injected) {
            activity.injected = true;
            ((ExerciseDailyLogEntryPoint) activity.getActivityComponentManager().generatedComponent()).injectActivity((ExerciseDailyLogActivity) activity);
        }
    }
}
