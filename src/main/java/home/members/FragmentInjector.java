package home.members;

/**
 * The result of generatedComponent() must implement this for InjectedFragment's cast to succeed.
 */
public interface FragmentInjector {
       void injectFragment(HomeMembersFragment fragment);
}
