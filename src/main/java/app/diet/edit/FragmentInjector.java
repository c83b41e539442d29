/*
 * Single injection method MvpFragment calls with itself as an ActivityLevelFragment.
 */
package app.diet.edit;

public interface FragmentInjector {
    void injectFragment(ActivityLevelFragment fragment);
}
