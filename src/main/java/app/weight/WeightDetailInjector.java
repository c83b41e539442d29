package app.weight;

import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightDetail.view.WeightDetailFragment;

/**
 * Declares the component method that injects a WeightDetailFragment's dependencies.
 */
public interface WeightDetailInjector {
  void injectWeightDetail(WeightDetailFragment fragment);
}
