package app.grocery;

/**
 * BaseFragment casts its component to this type before injecting, so the component must implement
 * it.
 */
public interface FragmentInjector {
    void inject(KitchenFragment fragment);
}
