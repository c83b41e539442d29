/*
 * Contract the Hilt component implements to inject FoodLogChartFragment's dependencies.
 */
package app.foodlog.chart;

public interface FragmentInjector {
    public void injectFragment(FoodLogChartFragment fragment);
}
