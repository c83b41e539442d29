/*
 * The fragment component is cast to this to inject ActiveDietFragment.
 */
package torlaLin;

public interface TorlaLinInjector {
    void inject(ActiveDietFragment fragment);
}
