/*
 * Hands out a new PackageUtils per get() call, constructed around the Context returned by the
 * wrapped provider at call time.
 */
package ir.dorravo.device;

import android.content.Context;
import javax.inject.Provider;

public final class ContextDeviceFactory implements Provider {
    public final Provider<Context> contextProvider;

    public ContextDeviceFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // Provider
    public Object get() {
        return new PackageUtils(this.contextProvider.get());
    }
}
