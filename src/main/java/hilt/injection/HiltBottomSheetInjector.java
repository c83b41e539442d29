package hilt.injection;

/**
 * The result of getGeneratedComponentManager().generatedComponent() must implement this, or the cast in inject()
 * fails.
 */
public interface HiltBottomSheetInjector {
    void injectBottomSheet(SupportFaqFragment sheet);
}
