package ir.norrenix.diet.purchaseUtil;

import android.content.Context;

import app.purchase.iab.IabResult;
import logging.PurchaseLogger;

/**
 * Connection to the market's in-app billing (bazaar/myket builds). This build carries no market
 * billing service, so setup always reports billing unavailable and no purchase flow is made:
 * every purchase attempt ends in an error and nothing is bought.
 */
public class BillingClientWrapper {

    /** Receives the setup result (purchase null) and the result of a purchase flow. */
    public interface PurchaseListener {
        void onPurchaseFinished(IabResult result, PurchaseRecord purchase);
    }

    public Context context;
    public String publicKey;
    public PurchaseLogger logger = new PurchaseLogger();
    public PurchaseFlowBase purchaseFlow;
    public boolean setupDone = false;
    public boolean disposed = false;
    public int requestCode;

    public BillingClientWrapper(Context context, String publicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = publicKey;
    }

    public void startSetup(PurchaseListener listener) {
        checkNotDisposed();
        if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
        logger.logDebug("Starting in-app billing setup.");
        if (listener != null) {
            listener.onPurchaseFinished(new IabResult(3, "Billing service unavailable on device."), null);
        }
    }

    public void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            logger.logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /** Consumes a bought item so it can be bought again; the listener gets the outcome. */
    public void consume(PurchaseRecord purchase, PurchaseListener listener) {
        checkNotDisposed();
        checkSetupDone("consume");
        listener.onPurchaseFinished(new IabResult(3, "Billing service unavailable on device."), purchase);
    }

    public static String getResponseDescription(int code) {
        String[] iab = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helper = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        if (code <= -1000) {
            int index = -1000 - code;
            if (index < helper.length) return helper[index];
            return code + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= iab.length) {
            return code + ":Unknown";
        }
        return iab[code];
    }
}
