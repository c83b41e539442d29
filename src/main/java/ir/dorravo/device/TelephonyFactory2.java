package ir.dorravo.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import qu.a_2;

/**
 * Shares its inputs with TelephonyFactory and TelephonyFactory3; only the product differs, here a
 * new DeviceInfo.
 */
public final class TelephonyFactory2 implements a_2 {
    public final a_2<Context> contextProvider;
    public final a_2<TelephonyManager> telephonyProvider;

    public TelephonyFactory2(a_2<Context> contextProvider, a_2<TelephonyManager> telephonyProvider) {
        this.contextProvider = contextProvider;
        this.telephonyProvider = telephonyProvider;
    }

    @Override // qu.a_2
    public Object get() {
        return new DeviceInfo(this.contextProvider.get(), this.telephonyProvider.get());
    }
}
