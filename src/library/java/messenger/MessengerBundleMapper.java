/*
 * Success continuation that passes a reply bundle on unchanged unless it carries the
 * "google.messenger" key, in which case the chained task resolves to null.
 */
package messenger;

import android.os.Bundle;

public final class MessengerBundleMapper implements com.google.android.gms.tasks.SuccessContinuation {
    public static final MessengerBundleMapper instance = new MessengerBundleMapper();

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final com.google.android.gms.tasks.Task then(Object obj) {
        Bundle bundle = (Bundle) obj;
        int version = MessengerClient.protocolVersion;
        // A null bundle also passes through, giving a task whose result is null.
        if (bundle == null || !bundle.containsKey("google.messenger")) {
            return com.google.android.gms.tasks.Tasks.forResult(bundle);
        }

        return com.google.android.gms.tasks.Tasks.forResult((Void) null);
    }
}
