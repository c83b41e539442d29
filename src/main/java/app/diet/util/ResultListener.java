/*
 * Callback for an outcome with code and message, or cancellation.
 */
package app.diet.util;

public interface ResultListener {
    void onResult(boolean result, int code, String message);

    void onCancel();
}
