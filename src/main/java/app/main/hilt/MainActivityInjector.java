/*
 * Injection entry point that MainActivityContextListener reaches by casting the activity
 * component.
 */
package app.main.hilt;

import ir.norrenix.diet.main.mainActivity.view.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
