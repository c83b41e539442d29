package obnolia.sheet;

/**
 * Injects [ObnoLiaSheet] instances.
 */
public interface AltSheetInjector {
    /**
     * Called at most once per sheet, from AltHiltBottomSheetFragment.inject().
     */
    void inject(ObnoLiaSheet sheet);
}
