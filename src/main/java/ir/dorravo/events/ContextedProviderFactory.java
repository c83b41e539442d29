package ir.dorravo.events;

import android.content.Context;
import ir.dorravo.core.ConfigManager;
import ir.dorravo.core.MoshiHolder;
import qu.a_2;

public final class ContextedProviderFactory implements a_2 {
    public final a_2<Context> contextProvider;
    public final a_2<ConfigManager> secondProvider;
    public final a_2<MoshiHolder> firstProvider;

    /**
     * The parameter order is MoshiHolder, ConfigManager, Context, unlike the field order. Callers
     * and the EventStore call below both follow the parameter order.
     */
    public ContextedProviderFactory(a_2<MoshiHolder> firstProvider, a_2<ConfigManager> secondProvider, a_2<Context> contextProvider) {
        this.firstProvider = firstProvider;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
    }

    @Override // qu.a_2
    public Object get() {
        return new EventStore(this.firstProvider.get(), this.secondProvider.get(), this.contextProvider.get());
    }
}
