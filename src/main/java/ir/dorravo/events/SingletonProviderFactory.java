/*
 * Supplies a new ParcelStampProvider per get() call; the stateless factory itself is shared
 * through SingletonHolder.
 */
package ir.dorravo.events;

import javax.inject.Provider;

public final class SingletonProviderFactory implements Provider {
    @Override // Provider
    public Object get() {
        return new ParcelStampProvider();
    }

    public static final class SingletonHolder {
        public static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();
    }
}
