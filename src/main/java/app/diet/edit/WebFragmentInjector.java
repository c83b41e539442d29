/*
 * MvpWebFragment casts its component to this to inject a DiseaseEditFragment.
 */
package app.diet.edit;

public interface WebFragmentInjector {
    void injectWebFragment(DiseaseEditFragment fragment);
}
