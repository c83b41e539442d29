package app.fragment2;

/** This is supertype of the injector used by hilt fragments. */
public interface HiltFragmentInjector {
  /**
   * Called at most once per fragment, from HiltFragment.inject.
   */
  void injectFragment(DailyWaterFragment hiltFragment);
}
