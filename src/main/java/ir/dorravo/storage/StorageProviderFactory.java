package ir.dorravo.storage;

import ir.dorravo.ClockFactory;
import ir.dorravo.ConfigStore;
import ir.dorravo.core.MoshiHolder;
import qu.a_2;

/**
 * Builds a new MetrixApi2 on each get(). ConfigStore, ClockFactory and MoshiHolder are fetched in
 * that order and passed on as returned.
 */
public final class StorageProviderFactory implements a_2 {
    public final a_2<ConfigStore> firstProvider;
    public final a_2<ClockFactory> secondProvider;
    public final a_2<MoshiHolder> thirdProvider;

    public StorageProviderFactory(a_2<ConfigStore> firstProvider, a_2<ClockFactory> secondProvider, a_2<MoshiHolder> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override // qu.a_2
    public Object get() {
        return new MetrixApi2(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
