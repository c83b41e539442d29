/*
 * Produces a new LastSessionEndStore on each get() call, backed by the PreferenceStore its
 * provider returns at that moment.
 */
package ir.dorravo.network;

import ir.dorravo.device.PreferenceStore;
import javax.inject.Provider;

public final class SingleProviderFactory2 implements Provider {
    public final Provider<PreferenceStore> provider;

    public SingleProviderFactory2(Provider<PreferenceStore> provider) {
        this.provider = provider;
    }

    @Override // Provider
    public Object get() {
        return new LastSessionEndStore(this.provider.get());
    }
}
