/*
 * Type the generated component is cast to for injecting a WaterListFragment.
 */
package app.waterlist;

import ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view.WaterListFragment;

public interface WaterListFragmentInjector {
    void injectWaterListFragment(WaterListFragment fragment);
}
