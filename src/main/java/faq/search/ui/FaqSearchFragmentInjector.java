package faq.search.ui;

import ir.norrenix.diet.faq.view.search.FaqSearchFragment;

/** The component injects FaqSearchFragment through this entry point. */
public interface FaqSearchFragmentInjector {
    void injectFaqSearchFragment(FaqSearchFragment fragment);
}
