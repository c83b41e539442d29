package app.alterex;

/**
 * The fragment component from I() is cast to this to inject a RemoveMemberBottomSheet.
 */
public interface BottomSheetEntryPoint {
    void injectSheet(RemoveMemberBottomSheet sheet);
}
