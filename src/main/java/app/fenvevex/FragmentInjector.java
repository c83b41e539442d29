package app.fenvevex;

/** This is supertype of the injector used by hilt fragments. */
public interface FragmentInjector {
  /**
   * Called at most once per sheet, from HiltBottomSheetFragment.inject.
   */
  void injectFragment(FenveVexRequestsSheet hiltFragment);
}
