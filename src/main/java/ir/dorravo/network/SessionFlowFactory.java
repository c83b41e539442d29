/*
 * Creates a SessionFlow wired to an EventTracker, ConfigManager, ActivityResumeTracker,
 * SessionCounter, Context, LastSessionEndStore and PreferenceStore. Each get() call asks all seven
 * providers for their current value and builds a new SessionFlow, so whether those collaborators
 * are shared depends entirely on the providers passed in. Fields are named after their types, and
 * the constructor, the fields and get() all keep the same order.
 */
package ir.dorravo.network;

import android.content.Context;
import ir.dorravo.core.ConfigManager;
import ir.dorravo.device.PreferenceStore;
import ir.dorravo.events.EventTracker;
import javax.inject.Provider;

public final class SessionFlowFactory implements Provider {
    public final Provider<EventTracker> eventTrackerProvider;
    public final Provider<ConfigManager> configManagerProvider;
    public final Provider<ActivityResumeTracker> activityResumeTrackerProvider;
    public final Provider<SessionCounter> sessionCounterProvider;
    public final Provider<Context> contextProvider;
    public final Provider<LastSessionEndStore> lastSessionEndStoreProvider;
    public final Provider<PreferenceStore> preferenceStoreProvider;

    public SessionFlowFactory(Provider<EventTracker> eventTrackerProvider, Provider<ConfigManager> configManagerProvider, Provider<ActivityResumeTracker> activityResumeTrackerProvider, Provider<SessionCounter> sessionCounterProvider, Provider<Context> contextProvider, Provider<LastSessionEndStore> lastSessionEndStoreProvider, Provider<PreferenceStore> preferenceStoreProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.configManagerProvider = configManagerProvider;
        this.activityResumeTrackerProvider = activityResumeTrackerProvider;
        this.sessionCounterProvider = sessionCounterProvider;
        this.contextProvider = contextProvider;
        this.lastSessionEndStoreProvider = lastSessionEndStoreProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override // Provider
    public Object get() {
        // Left-to-right evaluation queries the EventTracker provider first and the PreferenceStore
        // provider last; an exception from any of them aborts creation.
        return new SessionFlow(this.eventTrackerProvider.get(), this.configManagerProvider.get(), this.activityResumeTrackerProvider.get(), this.sessionCounterProvider.get(), this.contextProvider.get(), this.lastSessionEndStoreProvider.get(), this.preferenceStoreProvider.get());
    }
}
