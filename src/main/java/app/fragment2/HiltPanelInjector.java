package app.fragment2;

/** This is supertype of the injector used by panel hilt fragments. */
public interface HiltPanelInjector {
  /**
   * Called at most once per fragment, from HiltPanelFragment.inject.
   */
  void injectPanel(WeeklyWaterFragment hiltFragment);
}
