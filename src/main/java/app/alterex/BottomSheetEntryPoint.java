package app.alterex;

/**
 * The fragment component from generatedComponent() is cast to this to inject a RemoveMemberBottomSheet.
 */
public interface BottomSheetEntryPoint {
    void injectSheet(RemoveMemberBottomSheet sheet);
}
