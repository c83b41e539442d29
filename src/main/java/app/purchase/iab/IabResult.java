/*
 * Pairs a billing response code with a readable message built from
 * BillingClientWrapper.getResponseDescription, and treats code 0 as success.
 */
package app.purchase.iab;

import ir.norrenix.diet.purchaseUtil.BillingClientWrapper;

/**
 * Result of an in-app billing operation: a response code and its description.
 *
 * @see ir.norrenix.diet.purchaseUtil.BillingClientWrapper
 */
public class IabResult {
    public String message;
    public int responseCode;

    public IabResult(int response, String message) {
        this.responseCode = response;
        // A null or blank message falls back to the description alone; otherwise the description
        // is appended, e.g. "timeout" with code 3 gives "timeout (response: " plus the description
        // of 3 plus ")".
        if (message == null || message.trim().length() == 0) {
            this.message = BillingClientWrapper.getResponseDescription(response);
        } else {
            this.message = message + " (response: " + BillingClientWrapper.getResponseDescription(response) + ")";
        }
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
