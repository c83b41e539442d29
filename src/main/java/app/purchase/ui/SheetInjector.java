package app.purchase.ui;

/**
 * Implemented by the object generatedComponent() returns; InjectedBottomSheetFragment casts to it to inject.
 */
public interface SheetInjector {
    void inject(ShopSuccessBottomSheet sheet);
}
