/*
 * Declares the injection hook a component exposes for a WaterHistoryActivity.
 */
package app.hilt.waterhistory;

import ir.norrenix.diet.main.dashboard.waterHistory.main.view.WaterHistoryActivity;

public interface WaterHistoryActivityInjector {

    void inject(WaterHistoryActivity activity);
}
