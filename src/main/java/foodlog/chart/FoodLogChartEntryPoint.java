package foodlog.chart;

import ir.norrenix.diet.foodAndLog.foodLog.view.FoodLogChartActivity;

/**
 * Injects the dependencies of {@link FoodLogChartActivity}; obtained from the activity's component.
 */
public interface FoodLogChartEntryPoint {void inject(FoodLogChartActivity activity);}
