package ir.norrenix.diet.purchaseUtil;

import app.purchase.iab.IabResult;

/** Ends a purchase flow: a successful purchase of the requested sku goes to the server check, anything else is an error. */
public class PurchaseResultHandler implements BillingClientWrapper.PurchaseListener {
    public final BillingHelper helper;
    public final String sku;

    public PurchaseResultHandler(BillingHelper helper, String sku) {
        this.helper = helper;
        this.sku = sku;
    }

    @Override
    public void onPurchaseFinished(IabResult result, PurchaseRecord purchase) {
        if (result.isSuccess() && purchase != null && sku.equals(purchase.sku)) {
            helper.purchase = purchase;
            helper.callback.onPurchaseSuccess(purchase.sku, purchase.token);
        } else {
            helper.callback.onPurchaseError(new Throwable(result.message));
        }
    }
}
