package ixlalor;

import ir.norrenix.diet.main.tribuneV2.sharePost.water.ixlaLor.view.IxlaLorFragment;

/**
 * The fragment's generated component is cast to this type to inject IxlaLorFragment.
 */
public interface IxlaLorFragmentInjector {
    void inject(IxlaLorFragment fragment);
}
