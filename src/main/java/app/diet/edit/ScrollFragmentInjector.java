/*
 * MvpScrollFragment casts its component to this and injects a DifficultyEditFragment.
 */
package app.diet.edit;

public interface ScrollFragmentInjector {
    void injectScrollFragment(DifficultyEditFragment fragment);
}
