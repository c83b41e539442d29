/*
 * Builds an EventTracker from a ParcelSender, SessionCounter, ConfigRelays, ConfigManager, AppInfo
 * and LastSessionEndStore, all pulled from providers at get() time. Each call resolves all six
 * providers and returns a new tracker, since nothing is cached in this class.
 */
package ir.dorravo.events;

import ir.dorravo.AppInfo;
import ir.dorravo.core.ConfigManager;
import ir.dorravo.core.ConfigRelays;
import ir.dorravo.network.LastSessionEndStore;
import ir.dorravo.network.SessionCounter;
import javax.inject.Provider;

public final class SixProviderFactory implements Provider {
    /**
     * Numbered field names follow constructor position rather than meaning; the generic type shows
     * what each provider yields.
     */
    public final Provider<ParcelSender> firstProvider;
    public final Provider<SessionCounter> secondProvider;
    public final Provider<ConfigRelays> thirdProvider;
    public final Provider<ConfigManager> fourthProvider;
    public final Provider<AppInfo> fifthProvider;
    public final Provider<LastSessionEndStore> sixthProvider;

    public SixProviderFactory(Provider<ParcelSender> firstProvider, Provider<SessionCounter> secondProvider, Provider<ConfigRelays> thirdProvider, Provider<ConfigManager> fourthProvider, Provider<AppInfo> fifthProvider, Provider<LastSessionEndStore> sixthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override // Provider
    public Object get() {
        // Arguments are resolved left to right, so the ParcelSender provider runs first and the
        // LastSessionEndStore provider last, matching EventTracker's constructor order.
        return new EventTracker(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get());
    }
}
