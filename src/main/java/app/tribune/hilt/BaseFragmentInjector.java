/*
 * Injection entry point that HiltBaseFragment.inject reaches by casting its fragment component.
 */
package app.tribune.hilt;

public interface BaseFragmentInjector {

    void injectFragment(RecipeHomeFragment baseFragment);
}
