/*
 * Produces a new ActivityResumeTracker per get() call, built around the ConfigManager supplied by
 * the wrapped provider.
 */
package ir.dorravo.network;

import ir.dorravo.core.ConfigManager;
import javax.inject.Provider;

public final class WrappedProviderFactory implements Provider {
    public final Provider<ConfigManager> provider;

    public WrappedProviderFactory(Provider<ConfigManager> provider) {
        this.provider = provider;
    }

    @Override // Provider
    public Object get() {
        return new ActivityResumeTracker(this.provider.get());
    }
}
