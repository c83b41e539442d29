package ir.dorravo.core;

import ir.dorravo.device.SharedPrefsStore;
import ir.dorravo.network.SessionCounter;
import qu.a_2;

/**
 * Builds a new ConfigPair on every get(); whether the store or counter is shared depends on the
 * providers passed in.
 */
public final class PairProviderFactory implements a_2 {
    public final a_2<SharedPrefsStore> firstProvider;
    public final a_2<SessionCounter> secondProvider;

    public PairProviderFactory(a_2<SharedPrefsStore> firstProvider, a_2<SessionCounter> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override // qu.a_2
    public Object get() {
        SharedPrefsStore sharedPrefsStore = this.firstProvider.get();
        SessionCounter sessionCounter = this.secondProvider.get();
        return new ConfigPair(sharedPrefsStore, sessionCounter);
    }
}
