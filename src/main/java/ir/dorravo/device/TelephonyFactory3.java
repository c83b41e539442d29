/*
 * Creates a ConnectivityHelper from a Context and a TelephonyManager obtained from two providers
 * on every get() call.
 */
package ir.dorravo.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import javax.inject.Provider;

public final class TelephonyFactory3 implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<TelephonyManager> telephonyProvider;

    public TelephonyFactory3(Provider<Context> contextProvider, Provider<TelephonyManager> telephonyProvider) {
        this.contextProvider = contextProvider;
        this.telephonyProvider = telephonyProvider;
    }

    @Override // Provider
    public Object get() {
        // No instance is cached here: a second get() builds another ConnectivityHelper and asks
        // both providers again.
        return new ConnectivityHelper(this.contextProvider.get(), this.telephonyProvider.get());
    }
}
