/*
 * Creates a DeviceInfo from a Context and a TelephonyManager, both fetched from their providers
 * each time get() is called.
 */
package ir.dorravo.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import javax.inject.Provider;

public final class TelephonyFactory2 implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<TelephonyManager> telephonyProvider;

    public TelephonyFactory2(Provider<Context> contextProvider, Provider<TelephonyManager> telephonyProvider) {
        this.contextProvider = contextProvider;
        this.telephonyProvider = telephonyProvider;
    }

    @Override // Provider
    public Object get() {
        // Java evaluates the arguments left to right, so the Context provider is queried before
        // the TelephonyManager provider.
        return new DeviceInfo(this.contextProvider.get(), this.telephonyProvider.get());
    }
}
