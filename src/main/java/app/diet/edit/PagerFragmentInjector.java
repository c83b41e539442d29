/*
 * Single injection method MvpPagerFragment calls with itself as a PregnancyEditFragment.
 */
package app.diet.edit;

public interface PagerFragmentInjector {
    void injectPagerFragment(PregnancyEditFragment fragment);
}
