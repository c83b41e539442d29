package discount;

/** The component injects ShopDiscountBottomSheet through this entry point. */
public interface ShopDiscountBottomSheetInjector {
    void injectShopDiscountBottomSheet(ShopDiscountBottomSheet fragment);
}
