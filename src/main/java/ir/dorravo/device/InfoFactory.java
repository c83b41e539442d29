/*
 * Wraps whatever PackageUtils the provider yields in a new IdentityProvider, producing a separate
 * instance on each get() call.
 */
package ir.dorravo.device;

import javax.inject.Provider;

public final class InfoFactory implements Provider {
    public final Provider<PackageUtils> provider;

    public InfoFactory(Provider<PackageUtils> provider) {
        this.provider = provider;
    }

    @Override // Provider
    public Object get() {
        return new IdentityProvider(this.provider.get());
    }
}
