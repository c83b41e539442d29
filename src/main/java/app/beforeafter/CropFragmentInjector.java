/*
 * Declares the component method that injects a BeforeAfterCropFragment's dependencies.
 */
package app.beforeafter;

import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterCropFragment;

public interface CropFragmentInjector {
  void injectCropFragment(BeforeAfterCropFragment fragment);
}
