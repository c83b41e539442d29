package ir.norrenix.diet.shop.viewNew;

/** The component injects ShopActivity through this entry point. */
public interface ShopActivityInjector {
    void injectShopActivity(ShopActivity activity);
}
