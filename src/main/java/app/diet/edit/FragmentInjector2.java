/*
 * Declares the single injection hook a component exposes for a HatedFoodsFragment.
 */
package app.diet.edit;

public interface FragmentInjector2 {

    void inject(HatedFoodsFragment fragment);
}
