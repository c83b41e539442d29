package faqquestions;

import ir.norrenix.diet.faq.view.questions.FaqQuestionsFragment;

/** The component injects FaqQuestionsFragment through this entry point. */
public interface FaqQuestionsFragmentInjector {
    void injectFaqQuestionsFragment(FaqQuestionsFragment fragment);
}
