package jalnorex;

/**
 * Injects [JalnoRexBottomSheet] instances.
 */
public interface SheetInjector {
    /**
     * Called at most once per sheet, from HiltBottomSheetFragment.inject().
     */
    void inject(JalnoRexBottomSheet sheet);
}
