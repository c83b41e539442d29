package home.members;

/**
 * The result of generatedComponent() must implement this for the cast in inject() to succeed.
 */
public interface BottomSheetInjector {
    void injectBottomSheet(MembersBottomSheet sheet);
}
