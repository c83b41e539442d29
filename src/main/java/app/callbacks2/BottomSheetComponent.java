/*
 * Injection entry point that HiltBottomSheetFragment casts its generated component to.
 */
package app.callbacks2;

public interface BottomSheetComponent {
    void inject(QuickAddFoodLogEditSheet quickAddFoodLogEditSheet);
}
