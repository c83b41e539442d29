/*
 * Produces a new SessionCounter per get() call, backed by whatever PreferenceStore the wrapped
 * provider returns.
 */
package ir.dorravo.network;

import ir.dorravo.device.PreferenceStore;
import javax.inject.Provider;

public final class WrappedProviderFactory2 implements Provider {
    public final Provider<PreferenceStore> provider;

    public WrappedProviderFactory2(Provider<PreferenceStore> provider) {
        this.provider = provider;
    }

    @Override // Provider
    public Object get() {
        return new SessionCounter(this.provider.get());
    }
}
