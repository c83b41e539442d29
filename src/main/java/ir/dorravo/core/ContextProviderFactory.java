/*
 * Supplies a new ConfigRelays on each get() call, built from whatever Context the wrapped provider
 * returns at that moment.
 */
package ir.dorravo.core;

import android.content.Context;
import javax.inject.Provider;

public final class ContextProviderFactory implements Provider {
    public final Provider<Context> contextProvider;

    public ContextProviderFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // Provider
    public Object get() {
        return new ConfigRelays(this.contextProvider.get());
    }
}
