/*
 * Contract that InjectableFragment.injectOnce casts the fragment component to, for injecting
 * AddActivityLogFragment.
 */
package app.addlog;

import ir.norrenix.diet.exercise.view.addLog.AddActivityLogFragment;

public interface AddActivityLogInjector {
    void injectAddActivityLogFragment(AddActivityLogFragment fragment);
}
