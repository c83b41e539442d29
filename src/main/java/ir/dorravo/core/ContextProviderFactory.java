package ir.dorravo.core;

import android.content.Context;
import qu.a_2;

public final class ContextProviderFactory implements a_2 {
    public final a_2<Context> contextProvider;

    public ContextProviderFactory(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Each call wraps the current Context in a new ConfigRelays.
     */
    @Override // qu.a_2
    public Object get() {
        return new ConfigRelays(this.contextProvider.get());
    }
}
