/*
 * Declares the inject call that BasePresenterFragment.injectFragment makes on its component.
 */
package app.base.fragment;

public interface PresenterFragmentInjector {

    public void inject( GarleRenMutualFragment fragment );
}
