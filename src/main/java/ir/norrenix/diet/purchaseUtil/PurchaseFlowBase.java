/*
 * Abstract base for a billing flow. Subclasses supply dispose, launchPurchaseFlow, queryInventory
 * and handlePurchaseResult. This class keeps shared public state: the logger, the setup,
 * subscription-support and in-progress flags, the item type and the purchase listener. It also
 * provides two helpers that read a RESPONSE_CODE extra. The flags start false, and the only code
 * here that changes one is endAsyncOperation, which clears isAsyncInProgress. onStart and
 * onLogMessage are empty hooks.
 */
package ir.norrenix.diet.purchaseUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import callback.PurchaseResultCallback;
import logging.PurchaseLogger;

public abstract class PurchaseFlowBase {
    public PurchaseLogger logger;
    public boolean isAsyncInProgress = false;
    public boolean isSubscriptionSupported = false;
    public boolean isSetupDone = false;
    public String itemType;
    public BillingClientWrapper.PurchaseListener listener;

    public PurchaseFlowBase(PurchaseLogger logger) {
        this.logger = logger;
    }

    public abstract void dispose(Context context);

    /** Marks the running billing operation as ended. */
    public void endAsyncOperation() {
        isAsyncInProgress = false;
    }

    public abstract void launchPurchaseFlow(Context context, Activity act, String sku, String itemType, int requestCode,
                                            BillingClientWrapper.PurchaseListener listener, String extraData);

    public void onStart() {
    }

    public void onLogMessage(String msg) {
    }

    public abstract void queryInventory(Context context, PurchaseRecord response) throws IabException;

    public abstract void handlePurchaseResult(int resultCode, String data, PurchaseResultCallback purchaseResultCallBack);

    /**
     * Reads RESPONSE_CODE from the bundle. Null counts as 0, an Integer is returned as is, and a
     * Long is narrowed to int (7L gives 7). Any other type is logged and raised as
     * RuntimeException.
     */
    public int getResponseCodeFromBundle(Bundle extras) {
        Object responseCode = extras.get("RESPONSE_CODE");
        if (responseCode == null) {
            // Unlike the intent variant, this message is written only when debug logging is on.
            if (logger.debug)
                Log.d((String) logger.tag, "Bundle with null response code, assuming OK (known issue)");

            return Integer.valueOf(0);

        } else if (responseCode instanceof Integer) {
            return (Integer) responseCode;

        } else if (responseCode instanceof Long) {
            // Narrowing keeps only the low 32 bits, so a Long outside the int range would come
            // back as a different value.
            return (int) ((Long) responseCode).longValue();

        } else {
            logger.logError("Unexpected type for bundle response code.");
            logger.logError(responseCode.getClass().getName());
            throw new RuntimeException("Unexpected type for bundle response code: " + responseCode.getClass().getName());
        }
    }

    // Response codes may arrive as Integer or Long
    public int getResponseCodeFromIntent(Intent intent) {
        Object responseCode = intent.getExtras().get("RESPONSE_CODE");
        if (responseCode == null) {
            // Logged as an error every time, even though the missing code is then treated as 0.
            logger.logError("Intent with no response code, assuming OK (known issue)");
            return Integer.valueOf(0);
        } else if (responseCode instanceof Integer) {
            return (Integer) responseCode;
        } else if (responseCode instanceof Long) {
            return (int) ((Long) responseCode).longValue();
        } else {
            logger.logError("Unexpected type for intent response code.");
            logger.logError(responseCode.getClass().getName());
            throw new RuntimeException("Unexpected type for intent response code: " + responseCode.getClass().getName());
        }
    }

}
