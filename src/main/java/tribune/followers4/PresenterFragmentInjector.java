/*
 * The fragment component is cast to this to inject TribuneUserFollowersFragment.
 */
package tribune.followers4;

public interface PresenterFragmentInjector {
    void inject(TribuneUserFollowersFragment fragment);
}
