package app.purchase.iab;

import android.content.Intent;

/**
 * Interface for an intent handler
 */
public interface IntentHandler {
    /**
     * Single abstract method, so implementations can be written as lambdas.
     */
    void handleIntent(final Intent data);
}
