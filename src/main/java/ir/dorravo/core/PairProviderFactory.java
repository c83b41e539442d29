/*
 * Builds a new ConfigPair on every get() call from a SharedPrefsStore and a SessionCounter, each
 * pulled from its own provider.
 */
package ir.dorravo.core;

import ir.dorravo.device.SharedPrefsStore;
import ir.dorravo.network.SessionCounter;
import javax.inject.Provider;

public final class PairProviderFactory implements Provider {
    public final Provider<SharedPrefsStore> firstProvider;
    public final Provider<SessionCounter> secondProvider;

    public PairProviderFactory(Provider<SharedPrefsStore> firstProvider, Provider<SessionCounter> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override // Provider
    public Object get() {
        // The store is fetched before the counter, so the two providers are always queried in that
        // fixed order.
        SharedPrefsStore sharedPrefsStore = this.firstProvider.get();
        SessionCounter sessionCounter = this.secondProvider.get();
        return new ConfigPair(sharedPrefsStore, sessionCounter);
    }
}
