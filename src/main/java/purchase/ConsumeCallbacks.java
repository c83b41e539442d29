package purchase;

import ir.norrenix.diet.purchaseUtil.BillingClientWrapper;

/** Listeners of consuming a bought item. */
public final class ConsumeCallbacks {
    /** The consume result is not used: the server check decides the subscription. */
    public static final BillingClientWrapper.PurchaseListener DEFAULT = (result, purchase) -> { };

    private ConsumeCallbacks() {
    }
}
