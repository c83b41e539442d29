/*
 * Hilt hook that injects dependencies into a CreateObnoLiaFragment.
 */
package obnolia.callbacks;

import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaFragment;

public interface ObnoLiaFragmentInjector {
    void injectCreateObnoLiaFragment(CreateObnoLiaFragment createObnoLiaFragment);
}
