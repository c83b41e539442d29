package ir.dorravo.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import qu.a_2;

/**
 * Builds a ConnectivityHelper, fetching Context before TelephonyManager to match the constructor's
 * parameter order.
 */
public final class TelephonyFactory3 implements a_2 {
    public final a_2<Context> contextProvider;
    public final a_2<TelephonyManager> telephonyProvider;

    public TelephonyFactory3(a_2<Context> contextProvider, a_2<TelephonyManager> telephonyProvider) {
        this.contextProvider = contextProvider;
        this.telephonyProvider = telephonyProvider;
    }

    @Override // qu.a_2
    public Object get() {
        return new ConnectivityHelper(this.contextProvider.get(), this.telephonyProvider.get());
    }
}
