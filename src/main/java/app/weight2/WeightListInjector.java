package app.weight2;

import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view.WeightListFragment;

/**
 * Entry point of the fragment component that injects {@link WeightListFragment}.
 */
public interface WeightListInjector {
   /**
    * Called at most once per fragment instance, from inject() in the base fragment.
    */
   void inject(WeightListFragment weightListFragment);
}
