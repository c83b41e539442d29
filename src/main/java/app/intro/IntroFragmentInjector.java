/*
 * Declares the single member-injection call that IntroBaseFragment.inject() makes on the
 * component.
 */
package app.intro;

import ir.norrenix.diet.user.view.intro.IntroFragment;

public interface IntroFragmentInjector {
    void injectIntroFragment(IntroFragment sheet);
}
