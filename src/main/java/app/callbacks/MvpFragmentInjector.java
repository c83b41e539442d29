/*
 * Type the generated component is cast to for injecting a GarleRenUsersFragment.
 */
package app.callbacks;

public interface MvpFragmentInjector {
    void inject(GarleRenUsersFragment fragment);
}
