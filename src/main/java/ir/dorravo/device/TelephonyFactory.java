package ir.dorravo.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import qu.a_2;

/**
 * Takes the same Context and TelephonyManager inputs as TelephonyFactory2 and TelephonyFactory3,
 * but this one produces a TelephonyContext.
 */
public final class TelephonyFactory implements a_2 {
    public final a_2<Context> contextProvider;
    public final a_2<TelephonyManager> telephonyProvider;

    public TelephonyFactory(a_2<Context> contextProvider, a_2<TelephonyManager> telephonyProvider) {
        this.contextProvider = contextProvider;
        this.telephonyProvider = telephonyProvider;
    }

    @Override // qu.a_2
    public Object get() {
        return new TelephonyContext(this.contextProvider.get(), this.telephonyProvider.get());
    }
}
