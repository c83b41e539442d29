/*
 * Declares the calls through which the activity component fills the daily-log activity and its
 * main fragment.
 */
package exercise.dailylog.injection;

import ir.norrenix.diet.exercise.view.dailyLog.ExerciseDailyLogActivity;

public interface ExerciseDailyLogEntryPoint {
    void injectActivity(ExerciseDailyLogActivity activity);

    /** Its activity-log list's adapter. */
    void injectFragment(ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainFragment fragment);
}
