package ir.dorravo.network;

import android.content.Context;
import ir.dorravo.core.ConfigManager;
import ir.dorravo.device.PreferenceStore;
import ir.dorravo.events.EventTracker;
import qu.a_2;

/**
 * Produces SessionFlow instances, not an API service, creating a new one on each get() call.
 */
public final class ApiServiceFactory implements a_2 {
    public final a_2<EventTracker> eventTrackerProvider;
    public final a_2<ConfigManager> configManagerProvider;
    public final a_2<ActivityResumeTracker> activityResumeTrackerProvider;
    public final a_2<SessionCounter> sessionCounterProvider;
    public final a_2<Context> contextProvider;
    public final a_2<LastSessionEndStore> lastSessionEndStoreProvider;
    public final a_2<PreferenceStore> preferenceStoreProvider;

    public ApiServiceFactory(a_2<EventTracker> eventTrackerProvider, a_2<ConfigManager> configManagerProvider, a_2<ActivityResumeTracker> activityResumeTrackerProvider, a_2<SessionCounter> sessionCounterProvider, a_2<Context> contextProvider, a_2<LastSessionEndStore> lastSessionEndStoreProvider, a_2<PreferenceStore> preferenceStoreProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.configManagerProvider = configManagerProvider;
        this.activityResumeTrackerProvider = activityResumeTrackerProvider;
        this.sessionCounterProvider = sessionCounterProvider;
        this.contextProvider = contextProvider;
        this.lastSessionEndStoreProvider = lastSessionEndStoreProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override // qu.a_2
    public Object get() {
        // The seven providers are queried left to right, EventTracker first and PreferenceStore
        // last, in SessionFlow constructor order. All seven types differ, so a swapped argument
        // fails to compile.
        return new SessionFlow(this.eventTrackerProvider.get(), this.configManagerProvider.get(), this.activityResumeTrackerProvider.get(), this.sessionCounterProvider.get(), this.contextProvider.get(), this.lastSessionEndStoreProvider.get(), this.preferenceStoreProvider.get());
    }
}
