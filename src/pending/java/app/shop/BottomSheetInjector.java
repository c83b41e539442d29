package app.shop;

/**
 * Cast target for the component returned by I(); BaseBottomSheetFragment.inject depends on it.
 */
public interface BottomSheetInjector {

    void inject(ShopGiftBottomSheet fragment);
}
