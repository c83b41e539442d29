package ir.dorravo.network;

import ir.dorravo.device.PreferenceStore;
import qu.a_2;

/**
 * Each get() creates a separate LastSessionEndStore over the supplied PreferenceStore.
 */
public final class SingleProviderFactory2 implements a_2 {
    public final a_2<PreferenceStore> provider;

    public SingleProviderFactory2(a_2<PreferenceStore> provider) {
        this.provider = provider;
    }

    @Override // qu.a_2
    public Object get() {
        return new LastSessionEndStore(this.provider.get());
    }
}
