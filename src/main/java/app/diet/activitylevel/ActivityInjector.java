/*
 * Declares one inject method that is handed a PlanFragment instance.
 */
package app.diet.activitylevel;

public interface ActivityInjector {
  void inject(PlanFragment PlanFragment);
}
