/*
 * Continuation that unwraps a successful task's bundle and turns any failure into an IOException
 * carrying SERVICE_NOT_AVAILABLE and the original cause.
 */
package messenger;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public final class BundleResultHandler implements com.google.android.gms.tasks.Continuation {
    public static final BundleResultHandler instance = new BundleResultHandler();

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(com.google.android.gms.tasks.Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // The cause is logged only when debug logging is on for the Rpc tag, and the capacity 22
        // is the length of the fixed prefix.
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.getException());
            Log.d("Rpc", new StringBuilder(valueOf.length() + 22).append("Error making request: ").append(valueOf).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
