package ir.dorravo.device;

import android.content.Context;
import qu.a_2;

/**
 * Builds a new AppInfoProvider from the Context on each get().
 */
public final class ContextInfoFactory implements a_2 {
    public final a_2<Context> contextProvider;

    public ContextInfoFactory(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // qu.a_2
    public Object get() {
        return new AppInfoProvider(this.contextProvider.get());
    }
}
