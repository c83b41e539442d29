package ir.dorravo.device;

import android.content.Context;
import qu.a_2;

/**
 * Builds a new PackageUtils from the Context on every get().
 */
public final class ContextDeviceFactory implements a_2 {
    public final a_2<Context> contextProvider;

    public ContextDeviceFactory(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // qu.a_2
    public Object get() {
        return new PackageUtils(this.contextProvider.get());
    }
}
