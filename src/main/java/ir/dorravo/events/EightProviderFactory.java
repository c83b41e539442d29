package ir.dorravo.events;

import android.content.Context;
import ir.dorravo.ConfigStore;
import ir.dorravo.core.ConfigManager;
import ir.dorravo.core.ConfigRelays;
import ir.dorravo.core.MoshiHolder;
import ir.dorravo.storage.MetrixApi2;
import qu.a_2;

/**
 * Builds a new ParcelSender on each get() from eight providers. Its output is an Object that
 * callers cast.
 */
public final class EightProviderFactory implements a_2 {
    public final a_2<EventStore> firstProvider;
    public final a_2<ParcelStampProvider> secondProvider;
    public final a_2<ConfigManager> thirdProvider;
    public final a_2<MetrixApi2> fourthProvider;
    public final a_2<ConfigStore> fifthProvider;
    public final a_2<Context> contextProvider;
    public final a_2<ConfigRelays> sixthProvider;
    public final a_2<MoshiHolder> seventhProvider;

    public EightProviderFactory(a_2<EventStore> firstProvider, a_2<ParcelStampProvider> secondProvider, a_2<ConfigManager> thirdProvider, a_2<MetrixApi2> fourthProvider, a_2<ConfigStore> fifthProvider, a_2<Context> contextProvider, a_2<ConfigRelays> sixthProvider, a_2<MoshiHolder> seventhProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        // contextProvider sits between the fifth and sixth providers, matching its position in the
        // ParcelSender constructor. Moving the field is harmless, but moving the argument is not.
        this.contextProvider = contextProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    @Override // qu.a_2
    public Object get() {
        // A null provider passed to the constructor only shows up here, as a NullPointerException
        // when its get() is called.
        return new ParcelSender(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.contextProvider.get(), this.sixthProvider.get(), this.seventhProvider.get());
    }
}
