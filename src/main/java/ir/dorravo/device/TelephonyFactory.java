/*
 * Creates a TelephonyContext from a Context and a TelephonyManager, each taken from its own
 * provider when get() runs.
 */
package ir.dorravo.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import javax.inject.Provider;

public final class TelephonyFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<TelephonyManager> telephonyProvider;

    public TelephonyFactory(Provider<Context> contextProvider, Provider<TelephonyManager> telephonyProvider) {
        this.contextProvider = contextProvider;
        this.telephonyProvider = telephonyProvider;
    }

    @Override // Provider
    public Object get() {
        // get() returns Object because the class implements the untyped Provider, so callers must
        // cast the result to TelephonyContext.
        return new TelephonyContext(this.contextProvider.get(), this.telephonyProvider.get());
    }
}
