package ir.dorravo;

import ir.dorravo.core.ConfigPair;
import ir.dorravo.core.ConfigRelays;
import ir.dorravo.device.PreferenceStore;
import javax.inject.Provider;

/**
 * Builds a new ConfigStore on each get().
 */
public final class ConfigStoreFactory implements Provider {
    public final Provider<ConfigRelays> firstProvider;
    public final Provider<ConfigPair> secondProvider;
    public final Provider<PreferenceStore> thirdProvider;

    public ConfigStoreFactory(Provider<ConfigRelays> firstProvider, Provider<ConfigPair> secondProvider, Provider<PreferenceStore> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override // Provider
    public Object get() {
        return new ConfigStore(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
