package app.ui.base;

/**
 * Entry point that the generated component is cast to when injecting a bottom sheet.
 */
public interface FragmentInjector {
   void injectFragment(UnitRatioBottomSheet bottomSheet);
}
