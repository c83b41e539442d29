package hilt.injection;

/**
 * The result of getGeneratedComponentManager().I() must implement this, or the cast in inject()
 * fails.
 */
public interface HiltBottomSheetInjector {
    void injectBottomSheet(SupportFaqFragment sheet);
}
