/*
 * Assembles a new ConfigManager on each get() call from a ConfigRelays, a MetrixApi2 and a
 * PreferenceStore, each drawn from its own provider.
 */
package ir.dorravo.core;

import ir.dorravo.device.PreferenceStore;
import ir.dorravo.storage.MetrixApi2;
import javax.inject.Provider;

public final class TripleProviderFactory implements Provider {
    public final Provider<ConfigRelays> firstProvider;
    public final Provider<MetrixApi2> secondProvider;
    public final Provider<PreferenceStore> thirdProvider;

    public TripleProviderFactory(Provider<ConfigRelays> firstProvider, Provider<MetrixApi2> secondProvider, Provider<PreferenceStore> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override // Provider
    public Object get() {
        // The three dependencies are read into locals one after another, so the providers are
        // queried in relays, MetrixApi2, preferences order before the constructor runs.
        ConfigRelays configRelays = this.firstProvider.get();
        MetrixApi2 metrixApi2 = this.secondProvider.get();
        PreferenceStore preferenceStore = this.thirdProvider.get();
        return new ConfigManager(configRelays, metrixApi2, preferenceStore);
    }
}
