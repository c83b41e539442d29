/*
 * Declares one injection method that takes only a WeightEditFragment.
 */
package app.diet.edit;

public interface ToolbarFragmentInjector {
    void injectToolbarFragment(WeightEditFragment fragment);
}
