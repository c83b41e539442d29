/*
 * Supplies the device's TelephonyManager, looked up from the application context each time get
 * runs, since nothing here caches the result.
 */
package ir.dorravo.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import javax.inject.Provider;

public final class TelephonyManagerProvider implements Provider<TelephonyManager> {
    public final ContextHolder component;
    public final Provider<Context> context;

    public TelephonyManagerProvider(ContextHolder component, Provider<Context> context) {
        this.component = component;
        this.context = context;
    }

    // Null when the device exposes no telephony service.
    @Override
    @Nullable
    public TelephonyManager get() {
        ContextHolder module = component;
        Context appContext = context.get();
        Objects.requireNonNull(module);
        // The instanceof test is false for null, so a missing service or one of another type
        // yields null, and the cast can never throw ClassCastException.
        Object systemService = appContext.getApplicationContext().getSystemService("phone");
        return (TelephonyManager) (!(systemService instanceof TelephonyManager) ? null : systemService);
    }
}
