/*
 * One-way request of kind 2 that completes with null once the reply acknowledges it.
 */
package messenger;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzq;

public final class OneWayRequest extends Request2<Void> {
    public OneWayRequest(int i, Bundle bundle) {
        super(i, 2, bundle);
    }

    @Override // messenger.Request2
    public final void handleResponse(Bundle bundle) {
        // A reply whose ack is false or missing fails the request with zzq.
        if (bundle.getBoolean("ack", false)) {
            complete(null);
        } else {
            fail(new zzq("Invalid response to one way request", null));
        }
    }

    @Override // messenger.Request2
    public final boolean isOneWay() {
        return true;
    }
}
