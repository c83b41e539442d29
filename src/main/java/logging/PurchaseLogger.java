package logging;

import android.util.Log;

/** Log of the in-app billing plumbing: debug lines only while debug is on, errors always. */
public class PurchaseLogger {
    public boolean debug = false;
    public Object tag = "IabHelper";

    public void logDebug(String msg) {
        if (debug) Log.d((String) tag, msg);
    }

    public void logError(String msg) {
        Log.e((String) tag, "In-app billing error: " + msg);
    }
}
