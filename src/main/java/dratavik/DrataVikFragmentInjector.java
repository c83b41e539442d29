package dratavik;

import ir.norrenix.diet.faq.view.reportProblem.answer.DrataVikFragment;

/** The component injects DrataVikFragment through this entry point. */
public interface DrataVikFragmentInjector {
    void injectDrataVikFragment(DrataVikFragment fragment);
}
