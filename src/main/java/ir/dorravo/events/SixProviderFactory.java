package ir.dorravo.events;

import ir.dorravo.AppInfo;
import ir.dorravo.core.ConfigManager;
import ir.dorravo.core.ConfigRelays;
import ir.dorravo.network.LastSessionEndStore;
import ir.dorravo.network.SessionCounter;
import qu.a_2;

/**
 * Assembles an EventTracker from six providers. The implements clause is raw, so get() returns
 * Object and callers must cast.
 */
public final class SixProviderFactory implements a_2 {
    public final a_2<ParcelSender> firstProvider;
    public final a_2<SessionCounter> secondProvider;
    public final a_2<ConfigRelays> thirdProvider;
    public final a_2<ConfigManager> fourthProvider;
    public final a_2<AppInfo> fifthProvider;
    public final a_2<LastSessionEndStore> sixthProvider;

    public SixProviderFactory(a_2<ParcelSender> firstProvider, a_2<SessionCounter> secondProvider, a_2<ConfigRelays> thirdProvider, a_2<ConfigManager> fourthProvider, a_2<AppInfo> fifthProvider, a_2<LastSessionEndStore> sixthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override // qu.a_2
    public Object get() {
        // Arguments are evaluated left to right, so the ParcelSender provider runs first and
        // LastSessionEndStore last, matching the EventTracker constructor order.
        return new EventTracker(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get());
    }
}
