/*
 * Single injection method MvpListFragment calls with itself as a DorlaVikBreastfeedingFragment.
 */
package app.diet.edit;

public interface ListFragmentInjector {
    void injectListFragment(DorlaVikBreastfeedingFragment fragment);
}
