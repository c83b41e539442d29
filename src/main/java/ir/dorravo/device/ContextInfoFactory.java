/*
 * Hands out a new AppInfoProvider per get() call, constructed around the Context the wrapped
 * provider returns at call time.
 */
package ir.dorravo.device;

import android.content.Context;
import javax.inject.Provider;

public final class ContextInfoFactory implements Provider {
    public final Provider<Context> contextProvider;

    public ContextInfoFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // Provider
    public Object get() {
        return new AppInfoProvider(this.contextProvider.get());
    }
}
