/*
 * Declares one injection method that takes only a TargetEditFragment.
 */
package app.diet.edit;

public interface PickerFragmentInjector {
    void injectPickerFragment(TargetEditFragment fragment);
}
