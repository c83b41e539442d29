package ir.norrenix.diet.purchaseUtil;

import app.purchase.iab.IabResult;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated IabResult (an error).
 */
public class IabException extends Exception {
    public IabResult result;

    public IabException(int response, String message) {
        this(new IabResult(response, message), null);
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /**
     * Both public constructors land here; the exception message is the result's message, and cause
     * may be null.
     */
    private IabException(IabResult r, Exception cause) {
        super(r.message, cause);
        result = r;
    }
}
