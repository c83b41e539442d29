/*
 * Constructs a ParcelSender from eight collaborators: an EventStore, a ParcelStampProvider, a
 * ConfigManager, a MetrixApi2, a ConfigStore, an Android Context, a ConfigRelays and a
 * MoshiHolder. The factory holds only providers, so every get() call resolves all eight afresh and
 * returns a new sender.
 */
package ir.dorravo.events;

import android.content.Context;
import ir.dorravo.ConfigStore;
import ir.dorravo.core.ConfigManager;
import ir.dorravo.core.ConfigRelays;
import ir.dorravo.core.MoshiHolder;
import ir.dorravo.storage.MetrixApi2;
import javax.inject.Provider;

public final class EightProviderFactory implements Provider {
    public final Provider<EventStore> firstProvider;
    public final Provider<ParcelStampProvider> secondProvider;
    public final Provider<ConfigManager> thirdProvider;
    public final Provider<MetrixApi2> fourthProvider;
    public final Provider<ConfigStore> fifthProvider;
    public final Provider<Context> contextProvider;
    public final Provider<ConfigRelays> sixthProvider;
    public final Provider<MoshiHolder> seventhProvider;

    /**
     * The Context parameter sits between fifthProvider and sixthProvider, and get() forwards the
     * fields in this same sequence, which mirrors the ParcelSender constructor's arguments.
     */
    public EightProviderFactory(Provider<EventStore> firstProvider, Provider<ParcelStampProvider> secondProvider, Provider<ConfigManager> thirdProvider, Provider<MetrixApi2> fourthProvider, Provider<ConfigStore> fifthProvider, Provider<Context> contextProvider, Provider<ConfigRelays> sixthProvider, Provider<MoshiHolder> seventhProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.contextProvider = contextProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    @Override // Provider
    public Object get() {
        // Each provider is queried left to right within one expression; if any of them throws, no
        // ParcelSender is created.
        return new ParcelSender(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.contextProvider.get(), this.sixthProvider.get(), this.seventhProvider.get());
    }
}
