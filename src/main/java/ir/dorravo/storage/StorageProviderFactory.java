/*
 * Builds a MetrixApi2 from a ConfigStore, a ClockFactory and a MoshiHolder, each fetched from its
 * provider whenever get() is called.
 */
package ir.dorravo.storage;

import ir.dorravo.ClockFactory;
import ir.dorravo.ConfigStore;
import ir.dorravo.core.MoshiHolder;
import javax.inject.Provider;

public final class StorageProviderFactory implements Provider {
    public final Provider<ConfigStore> firstProvider;
    public final Provider<ClockFactory> secondProvider;
    public final Provider<MoshiHolder> thirdProvider;

    public StorageProviderFactory(Provider<ConfigStore> firstProvider, Provider<ClockFactory> secondProvider, Provider<MoshiHolder> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override // Provider
    public Object get() {
        // No result is kept, so two get() calls yield two distinct MetrixApi2 instances, each
        // built from whatever the providers return on that call.
        return new MetrixApi2(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
