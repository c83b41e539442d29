/*
 * Declares the injection entry point that HiltFaqAnswerFragment.inject reaches by casting its
 * fragment component.
 */
package app.faq.hilt;

import ir.norrenix.diet.faq.view.answer.FaqAnswerFragment;

public interface FaqAnswerFragmentInjector {

	void injectFaqAnswerFragment(FaqAnswerFragment faqAnswerFragment);

}
