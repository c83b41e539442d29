/*
 * Single injection method MvpDialogFragment calls with itself as a DietTypeDescriptionFragment.
 */
package app.diet.edit;

public interface DialogFragmentInjector {
    void injectDialogFragment(DietTypeDescriptionFragment fragment);
}
