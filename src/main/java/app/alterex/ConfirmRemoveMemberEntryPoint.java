package app.alterex;

/**
 * The fragment component from generatedComponent() is cast to this to inject a ConfirmRemoveMemberBottomSheet.
 */
public interface ConfirmRemoveMemberEntryPoint {
    void injectFragment(ConfirmRemoveMemberBottomSheet fragment);
}
