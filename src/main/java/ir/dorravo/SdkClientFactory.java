package ir.dorravo;

import ir.dorravo.core.ConfigRelays;
import ir.dorravo.device.PackageUtils;
import ir.dorravo.device.PreferenceStore;
import ir.dorravo.events.EventTracker;
import ir.dorravo.network.ActivityResumeTracker;
import ir.dorravo.storage.MetrixApi2;
import javax.inject.Provider;

/**
 * Builds a new SdkClient on each get(), asking the six providers in constructor order.
 */
public final class SdkClientFactory implements Provider {
    public final Provider<ConfigRelays> firstProvider;
    public final Provider<MetrixApi2> secondProvider;
    public final Provider<EventTracker> thirdProvider;
    public final Provider<PackageUtils> fourthProvider;
    public final Provider<ActivityResumeTracker> fifthProvider;
    public final Provider<PreferenceStore> sixthProvider;

    public SdkClientFactory(Provider<ConfigRelays> firstProvider, Provider<MetrixApi2> secondProvider, Provider<EventTracker> thirdProvider, Provider<PackageUtils> fourthProvider, Provider<ActivityResumeTracker> fifthProvider, Provider<PreferenceStore> sixthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override // Provider
    public Object get() {
        return new SdkClient(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get());
    }
}
