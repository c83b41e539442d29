/*
 * Injection callback; BaseMvpFragment calls it with itself cast to BlogFragment.
 */
package app.blog.async;

public interface FragmentInjector {
    void inject (BlogFragment fragment);
}
