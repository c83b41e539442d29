/*
 * Single injection method BaseFragment calls with itself as a DietTypeFragment.
 */
package app.diet.edit;

public interface BaseFragmentInjector {
    void injectBaseFragment(DietTypeFragment fragment);
}
