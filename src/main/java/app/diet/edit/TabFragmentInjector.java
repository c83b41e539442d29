/*
 * MvpTabFragment casts its component to this to inject a DorlaVikSpecialTypeFragment.
 */
package app.diet.edit;

public interface TabFragmentInjector {
    void injectTabFragment(DorlaVikSpecialTypeFragment fragment);
}
