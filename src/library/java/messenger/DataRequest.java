/*
 * Two-way request of kind 1 that completes with the bundle nested under "data" in the reply.
 */
package messenger;

import android.os.Bundle;

public final class DataRequest extends Request2<Bundle> {
    public DataRequest(int i, Bundle bundle) {
        super(i, 1, bundle);
    }

    @Override // messenger.Request2
    public final void handleResponse(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("data");
        // A reply without a data entry completes with Bundle.EMPTY rather than null.
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        complete(bundle2);
    }

    @Override // messenger.Request2
    public final boolean isOneWay() {
        return false;
    }
}
