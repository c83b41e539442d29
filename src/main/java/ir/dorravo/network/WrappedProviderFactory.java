package ir.dorravo.network;

import ir.dorravo.core.ConfigManager;
import qu.a_2;

/**
 * Each get() yields a new ActivityResumeTracker bound to the supplied ConfigManager.
 */
public final class WrappedProviderFactory implements a_2 {
    public final a_2<ConfigManager> provider;

    public WrappedProviderFactory(a_2<ConfigManager> provider) {
        this.provider = provider;
    }

    @Override // qu.a_2
    public Object get() {
        return new ActivityResumeTracker(this.provider.get());
    }
}
