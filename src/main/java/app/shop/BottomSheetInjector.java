package app.shop;

/**
 * Cast target for the component returned by generatedComponent(); BaseBottomSheetFragment.inject depends on it.
 */
public interface BottomSheetInjector {

    void inject(ShopGiftBottomSheet fragment);
}
