package ir.dorravo.core;

import ir.dorravo.device.PreferenceStore;
import ir.dorravo.storage.MetrixApi2;
import qu.a_2;

/**
 * Builds a fresh ConfigManager on each get() call. The providers are asked in argument order,
 * relays first, so any side effects of their get() run in that order.
 */
public final class TripleProviderFactory implements a_2 {
    public final a_2<ConfigRelays> firstProvider;
    public final a_2<MetrixApi2> secondProvider;
    public final a_2<PreferenceStore> thirdProvider;

    public TripleProviderFactory(a_2<ConfigRelays> firstProvider, a_2<MetrixApi2> secondProvider, a_2<PreferenceStore> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override // qu.a_2
    public Object get() {
        ConfigRelays configRelays = this.firstProvider.get();
        MetrixApi2 metrixApi2 = this.secondProvider.get();
        PreferenceStore preferenceStore = this.thirdProvider.get();
        return new ConfigManager(configRelays, metrixApi2, preferenceStore);
    }
}
