/*
 * Creates a CrashReporter from eight dependencies: Context, MetrixApi2, PackageUtils, DeviceInfo,
 * SessionCounter, ConfigStore, EventStore and ConfigManager. Every get() resolves each provider
 * once and returns a new reporter. Field names do not follow the types they hold, so read the
 * generic parameter, not the name, when tracing a dependency.
 */
package ir.dorravo.reporting;

import android.content.Context;
import ir.dorravo.ConfigStore;
import ir.dorravo.core.ConfigManager;
import ir.dorravo.device.DeviceInfo;
import ir.dorravo.device.PackageUtils;
import ir.dorravo.events.EventStore;
import ir.dorravo.network.SessionCounter;
import ir.dorravo.sentry.CrashReporter;
import ir.dorravo.storage.MetrixApi2;
import javax.inject.Provider;

public final class CrashReporterFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<MetrixApi2> storageProvider;
    /**
     * Yields PackageUtils; likewise settingsProvider yields DeviceInfo, eventProvider
     * SessionCounter, deviceProvider ConfigStore, serviceProvider EventStore and coreProvider
     * ConfigManager.
     */
    public final Provider<PackageUtils> sessionProvider;
    public final Provider<DeviceInfo> settingsProvider;
    public final Provider<SessionCounter> eventProvider;
    public final Provider<ConfigStore> deviceProvider;
    public final Provider<EventStore> serviceProvider;
    public final Provider<ConfigManager> coreProvider;

    public CrashReporterFactory(Provider<Context> contextProvider, Provider<MetrixApi2> storageProvider, Provider<PackageUtils> sessionProvider, Provider<DeviceInfo> settingsProvider, Provider<SessionCounter> eventProvider, Provider<ConfigStore> deviceProvider, Provider<EventStore> serviceProvider, Provider<ConfigManager> coreProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.eventProvider = eventProvider;
        this.deviceProvider = deviceProvider;
        this.serviceProvider = serviceProvider;
        this.coreProvider = coreProvider;
    }

    @Override // Provider
    public Object get() {
        // Arguments go left to right in constructor order, so the Context provider is queried
        // first and the ConfigManager provider last.
        return new CrashReporter(this.contextProvider.get(), this.storageProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.eventProvider.get(), this.deviceProvider.get(), this.serviceProvider.get(), this.coreProvider.get());
    }
}
