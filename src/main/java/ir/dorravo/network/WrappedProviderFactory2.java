package ir.dorravo.network;

import ir.dorravo.device.PreferenceStore;
import qu.a_2;

/**
 * Each get() yields a new SessionCounter backed by the supplied PreferenceStore.
 */
public final class WrappedProviderFactory2 implements a_2 {
    public final a_2<PreferenceStore> provider;

    public WrappedProviderFactory2(a_2<PreferenceStore> provider) {
        this.provider = provider;
    }

    @Override // qu.a_2
    public Object get() {
        return new SessionCounter(this.provider.get());
    }
}
