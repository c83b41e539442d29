/*
 * Declares the component method that injects a BeforeAfterFragment's dependencies.
 */
package app.beforeafter;

import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterFragment;

public interface BeforeAfterFragmentInjector {
  void injectBeforeAfterFragment(BeforeAfterFragment fragment);
}
