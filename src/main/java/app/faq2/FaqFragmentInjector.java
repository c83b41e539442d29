/*
 * Lets the Hilt component inject the dependencies of an FaqFragment.
 */
package app.faq2;

import ir.norrenix.diet.faq.view.main.FaqFragment;

public interface FaqFragmentInjector {
    void injectFaqFragment(FaqFragment faqFragment);
}
