/*
 * Type the generated component is cast to for injecting a RecentlyPackageFragment.
 */
package app.changepackage.recently;

public interface FragmentInjector {
    void inject(RecentlyPackageFragment fragment);
}
