/*
 * Contract that the fragment component is cast to when injecting a ShoppingEditSheet's members.
 */
package app.diet.shoppingedit;

public interface FragmentInjector {
    void injectFragment(ShoppingEditSheet fragment);

}
