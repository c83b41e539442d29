/*
 * Declares the injection hook a component exposes for an InviteBottomSheet.
 */
package app.hilt.bottomsheet2;

public interface BottomSheetInjector {

    void inject(InviteBottomSheet bs);
}
