package app.hilt.bottomsheet;

/**
 * Injection target for the quick-add log edit bottom sheet dialog.
 */
public interface BottomSheetComponent {
    void inject(QuickAddActivityLogEditDialog quickAddActivityLogEditDialog);
}
