/*
 * Injection entry point that HiltFragment casts its generated component to in order to inject a
 * ReferrerFragment.
 */
package app.fragment;

import ir.norrenix.diet.referrer.view.fragment.ReferrerFragment;

public interface ReferrerFragmentInjector {
    void injectReferrerFragment(ReferrerFragment referrerFragment);
}
