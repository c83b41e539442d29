package ir.dorravo.device;

import qu.a_2;

/**
 * Wraps the PackageUtils provider's result in a new IdentityProvider.
 */
public final class InfoFactory implements a_2 {
    public final a_2<PackageUtils> provider;

    public InfoFactory(a_2<PackageUtils> provider) {
        this.provider = provider;
    }

    @Override // qu.a_2
    public Object get() {
        return new IdentityProvider(this.provider.get());
    }
}
