package ir.norrenix.diet.purchaseUtil;

import android.content.Context;

/** Holds the billing connection of a shop screen and reports its outcomes to the screen. */
public class BillingHelper {

    public interface Callback {
        void onBillingError(Throwable throwable);

        void onPurchaseError(Throwable throwable);

        void onPurchaseSuccess(String sku, String token);
    }

    public Context context;
    public Callback callback;
    public String publicKey;
    public BillingClientWrapper wrapper;
    public boolean isReady = false;
    public String currentSku;
    /** The last purchase the market reported, kept until it is consumed. */
    public PurchaseRecord purchase;

    public BillingHelper(Context context, Callback callback, String publicKey) {
        this.context = context;
        this.callback = callback;
        this.publicKey = publicKey;
    }
}
