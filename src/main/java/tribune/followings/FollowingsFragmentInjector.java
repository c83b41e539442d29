package tribune.followings;

/**
 * The fragment's generated component is cast to this type to inject TribuneUserFollowingsFragment.
 */
public interface FollowingsFragmentInjector {
    void inject(TribuneUserFollowingsFragment fragment);
}
