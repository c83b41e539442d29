/*
 * Lets the Hilt component inject the dependencies of a ContactSheetFragment.
 */
package app.faq2;

public interface FragmentInjector {
    void injectFragment(ContactSheetFragment bottomSheet);
}
