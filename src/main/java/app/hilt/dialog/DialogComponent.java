/*
 * Injection hook that HiltDialogFragment casts its generated component to.
 */
package app.hilt.dialog;

public interface DialogComponent {
    void inject(KitchenExpireDateBottomSheet kitchenExpireDateBottomSheet);
}
