package ir.dorravo;

import ir.dorravo.device.IdentityProvider;
import javax.inject.Provider;

/**
 * Builds a new MetrixCore on each get().
 */
public final class MetrixCoreFactory implements Provider {
    public final Provider<IdentityProvider> firstProvider;
    public final Provider<AppInfo> secondProvider;
    public final Provider<ClockFactory> thirdProvider;

    public MetrixCoreFactory(Provider<IdentityProvider> firstProvider, Provider<AppInfo> secondProvider, Provider<ClockFactory> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override // Provider
    public Object get() {
        return new MetrixCore(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
