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
import qu.a_2;

/**
 * Field names do not follow their types: sessionProvider yields PackageUtils, settingsProvider
 * DeviceInfo, eventProvider SessionCounter, deviceProvider ConfigStore, serviceProvider EventStore
 * and coreProvider ConfigManager.
 */
public final class CrashReporterFactory implements a_2 {
    public final a_2<Context> contextProvider;
    public final a_2<MetrixApi2> storageProvider;
    public final a_2<PackageUtils> sessionProvider;
    public final a_2<DeviceInfo> settingsProvider;
    public final a_2<SessionCounter> eventProvider;
    public final a_2<ConfigStore> deviceProvider;
    public final a_2<EventStore> serviceProvider;
    public final a_2<ConfigManager> coreProvider;

    public CrashReporterFactory(a_2<Context> contextProvider, a_2<MetrixApi2> storageProvider, a_2<PackageUtils> sessionProvider, a_2<DeviceInfo> settingsProvider, a_2<SessionCounter> eventProvider, a_2<ConfigStore> deviceProvider, a_2<EventStore> serviceProvider, a_2<ConfigManager> coreProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.eventProvider = eventProvider;
        this.deviceProvider = deviceProvider;
        this.serviceProvider = serviceProvider;
        this.coreProvider = coreProvider;
    }

    @Override // qu.a_2
    public Object get() {
        // Argument order matches the constructor's parameter order, so rewire by type and
        // position, not by field name. Each call makes a new CrashReporter.
        return new CrashReporter(this.contextProvider.get(), this.storageProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.eventProvider.get(), this.deviceProvider.get(), this.serviceProvider.get(), this.coreProvider.get());
    }
}
