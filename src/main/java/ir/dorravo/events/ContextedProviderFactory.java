/*
 * Builds an EventStore from a MoshiHolder, a ConfigManager and a Context, each requested from its
 * provider whenever get() runs.
 */
package ir.dorravo.events;

import android.content.Context;
import ir.dorravo.core.ConfigManager;
import ir.dorravo.core.MoshiHolder;
import javax.inject.Provider;

public final class ContextedProviderFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ConfigManager> secondProvider;
    public final Provider<MoshiHolder> firstProvider;

    /**
     * Parameters arrive as MoshiHolder, ConfigManager, Context, unlike the field declaration
     * order; each is stored in its matching field and get() passes them on in parameter order.
     */
    public ContextedProviderFactory(Provider<MoshiHolder> firstProvider, Provider<ConfigManager> secondProvider, Provider<Context> contextProvider) {
        this.firstProvider = firstProvider;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
    }

    @Override // Provider
    public Object get() {
        return new EventStore(this.firstProvider.get(), this.secondProvider.get(), this.contextProvider.get());
    }
}
