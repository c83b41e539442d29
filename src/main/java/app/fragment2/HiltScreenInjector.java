package app.fragment2;

/** This is supertype of the injector used by screen hilt fragments. */
public interface HiltScreenInjector {
  /**
   * Called at most once per fragment, from HiltScreenFragment.inject.
   */
  void injectScreen(MonthlyWaterFragment hiltFragment);
}
