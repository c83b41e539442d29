/*
 * Builds the SDK's object graph from one ContextHolder: the constructor calls initialize, which
 * assigns each Provider field in dependency order, handing every factory the provider fields
 * assigned before it. The holder itself is kept only inside ContextProvider, MoshiProvider,
 * PreferencesProvider and TelephonyManagerProvider, which are all built here. The interface
 * methods then either return a cached instance from a provider or, as createEventBatcher and
 * createSessionSender do, build a fresh object on each call from shared cached collaborators.
 * Nothing is built until the first get, so the first call through a getter creates whatever chain
 * of dependencies it needs.
 */
package ir.dorravo.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import ir.dorravo.AppInfo;
import ir.dorravo.AppInfoFactory;
import ir.dorravo.ClockFactory;
import ir.dorravo.ClockFactoryFactory;
import ir.dorravo.ConfigStore;
import ir.dorravo.MetrixCore;
import ir.dorravo.MetrixCoreFactory;
import ir.dorravo.MetrixEvents;
import ir.dorravo.ReportSender;
import ir.dorravo.ReportSenderFactory;
import ir.dorravo.SdkClient;
import ir.dorravo.SdkClientFactory;
import ir.dorravo.ConfigStoreFactory;
import ir.dorravo.core.ConfigManager;
import ir.dorravo.core.ConfigRelays;
import ir.dorravo.core.ContextProviderFactory;
import ir.dorravo.core.MoshiHolder;
import ir.dorravo.core.PairProviderFactory;
import ir.dorravo.core.TripleProviderFactory;
import ir.dorravo.device.AppInfoProvider;
import ir.dorravo.device.ConnectivityHelper;
import ir.dorravo.device.ContextDeviceFactory;
import ir.dorravo.device.ContextInfoFactory;
import ir.dorravo.device.DeviceInfo;
import ir.dorravo.device.IdentityProvider;
import ir.dorravo.device.InfoFactory;
import ir.dorravo.device.PackageUtils;
import ir.dorravo.device.PreferenceStore;
import ir.dorravo.device.PreferenceStoreProvider;
import ir.dorravo.device.SharedPrefsStore;
import ir.dorravo.device.TelephonyFactory;
import ir.dorravo.device.TelephonyFactory2;
import ir.dorravo.device.TelephonyContext;
import ir.dorravo.device.TelephonyFactory3;
import ir.dorravo.events.ContextedProviderFactory;
import ir.dorravo.events.EightProviderFactory;
import ir.dorravo.events.EventStore;
import ir.dorravo.events.EventTracker;
import ir.dorravo.events.ParcelSender;
import ir.dorravo.events.ParcelStampProvider;
import ir.dorravo.events.SingletonProviderFactory;
import ir.dorravo.events.SixProviderFactory;
import ir.dorravo.network.ActivityLifecycleObserver;
import ir.dorravo.network.ActivityResumeTracker;
import ir.dorravo.network.SessionFlowFactory;
import ir.dorravo.core.ConfigPair;
import ir.dorravo.network.LastSessionEndStore;
import ir.dorravo.network.SessionCounter;
import ir.dorravo.network.SessionFlow;
import ir.dorravo.network.SingleProviderFactory;
import ir.dorravo.network.SingleProviderFactory2;
import ir.dorravo.network.WrappedProviderFactory;
import ir.dorravo.network.WrappedProviderFactory2;
import ir.dorravo.reporting.CrashReporterFactory;
import ir.dorravo.sentry.CrashReporter;
import ir.dorravo.storage.MetrixApi2;
import ir.dorravo.storage.StorageProviderFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

// Wires the SDK's objects together; most providers are memoized through DoubleCheck.
public final class MetrixComponent implements CoreComponent {
    /**
     * The fields are public and non-final, but factories copy each provider reference when
     * initialize builds them, so reassigning a field later changes only the direct getters below,
     * not objects already wired.
     */
    public Provider<AppInfo> configProvider;
    public Provider<Context> contextProvider;
    public Provider<ConfigManager> configRepositoryProvider;
    public Provider<ConfigStore> storageFactoryProvider;
    public Provider<MoshiHolder> moshiProvider;
    public Provider<TelephonyManager> telephonyManagerProvider;
    public Provider<ConfigPair> eventQueueProvider;
    public Provider<ClockFactory> GMTProvider;
    public Provider<EventStore> eventRecorderProvider;
    public Provider<MetrixCore> metrixCoreProvider;
    public Provider<PreferenceStore> preferenceStoreProvider;
    public Provider<SharedPrefsStore> sharedPrefsStoreProvider;
    public Provider<CrashReporter> crashReporterProvider;
    public Provider<LastSessionEndStore> lastSessionEndStoreProvider;
    public Provider<ConfigRelays> sessionProvider;
    public Provider<PackageUtils> packageUtilsProvider;
    public Provider<TelephonyContext> telephonyContextProvider;
    public Provider<IdentityProvider> packageInfoHelperProvider;
    public Provider<DeviceInfo> telephonyInfoProvider;
    public Provider<MetrixApi2> sessionRepositoryProvider;
    public Provider<AppInfoProvider> appInfoProvider;
    public Provider<EventTracker> eventBatcherProvider;
    public Provider<SessionCounter> configCacheProvider;
    public Provider<ParcelSender> eventPipelineProvider;
    public Provider<ParcelStampProvider> parcelStampProvider;
    public Provider<ActivityLifecycleObserver> activityLifecycleObserverProvider;
    public Provider<SdkClient> sdkClientProvider;
    public Provider<ReportSender> reportSenderProvider;
    public Provider<ConnectivityHelper> connectivityHelperProvider;
    public Provider<ActivityResumeTracker> activityResumeTrackerProvider;
    public Provider<SessionFlow> sessionFlowProvider;

    /**
     * The holder is not stored in a field; only the providers built in initialize keep it.
     */
    public MetrixComponent(ContextHolder contextHolderParam) {
        initialize(contextHolderParam);
    }

    /**
     * The order of assignments is a rule: Java passes each field's current value, so a factory
     * built before a field it names is assigned would receive null and fail only later, on its
     * first get.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ContextHolder contextHolderParam) {
        // Memoized, so each successful get after the first returns the same Context without
        // calling the holder again.
        this.contextProvider =
                DoubleCheck.provider(
                        new ContextProvider(contextHolderParam));

        this.sessionProvider = DoubleCheck.provider(
                new ContextProviderFactory(contextProvider));

        this.packageUtilsProvider =
                DoubleCheck.provider(
                        new ContextDeviceFactory(
                                contextProvider));

        this.packageInfoHelperProvider = DoubleCheck.provider(
                new InfoFactory(packageUtilsProvider));

        // Wrapping the shared factory instances still gives this component exactly one AppInfo and
        // one ClockFactory result.
        this.configProvider = DoubleCheck.provider(AppInfoFactory.SingletonHolder.INSTANCE);

        this.GMTProvider = DoubleCheck.provider(ClockFactoryFactory.SingletonHolder.INSTANCE);

        this.metrixCoreProvider = DoubleCheck.provider(
                new MetrixCoreFactory(packageInfoHelperProvider, configProvider, GMTProvider));

        this.moshiProvider
                = DoubleCheck.provider(new MoshiProvider(contextHolderParam));

        this.preferenceStoreProvider = DoubleCheck.provider(
                new PreferenceStoreProvider(moshiProvider,
                        contextProvider));

        this.configCacheProvider = DoubleCheck.provider(
                new WrappedProviderFactory2(preferenceStoreProvider));

        // Not wrapped in DoubleCheck: every get() builds a new SharedPrefsStore under the same
        // "ir.dorravo.sdk" name.
        this.sharedPrefsStoreProvider = new PreferencesProvider(contextHolderParam, contextProvider);

        // Because this provider is memoized, PairProviderFactory runs once and every consumer
        // shares one ConfigPair, even though the SharedPrefsStore provider it receives does not
        // cache.
        this.eventQueueProvider = DoubleCheck.provider(
                new PairProviderFactory(sharedPrefsStoreProvider, configCacheProvider));

        this.storageFactoryProvider = DoubleCheck.provider(
                new ConfigStoreFactory(sessionProvider, eventQueueProvider, preferenceStoreProvider));

        this.sessionRepositoryProvider = DoubleCheck.provider(
                new StorageProviderFactory(storageFactoryProvider, GMTProvider, moshiProvider));

        this.reportSenderProvider = DoubleCheck.provider(
                new ReportSenderFactory(configCacheProvider, sessionRepositoryProvider, contextProvider, preferenceStoreProvider));

        this.configRepositoryProvider = DoubleCheck.provider(
                new TripleProviderFactory(sessionProvider, sessionRepositoryProvider, preferenceStoreProvider));

        this.eventRecorderProvider =
                DoubleCheck.provider(
                        new ContextedProviderFactory(moshiProvider,
                                configRepositoryProvider,
                                contextProvider));

        this.parcelStampProvider = DoubleCheck.provider(SingletonProviderFactory.SingletonHolder.INSTANCE);

        this.eventPipelineProvider = DoubleCheck.provider(
                new EightProviderFactory(eventRecorderProvider,
                        parcelStampProvider,
                        configRepositoryProvider,
                        sessionRepositoryProvider,
                        storageFactoryProvider,
                        contextProvider,
                        sessionProvider,
                        moshiProvider));

        this.lastSessionEndStoreProvider = DoubleCheck.provider(new SingleProviderFactory2(preferenceStoreProvider));

        // Left without DoubleCheck, so this component adds no caching to EventTracker;
        // SdkClientFactory and SessionFlowFactory receive this raw provider rather than a memoized
        // one.
        this.eventBatcherProvider
                = new SixProviderFactory(eventPipelineProvider,
                configCacheProvider,
                sessionProvider,
                configRepositoryProvider,
                configProvider,
                lastSessionEndStoreProvider);


        this.activityResumeTrackerProvider = DoubleCheck.provider(new WrappedProviderFactory(configRepositoryProvider));

        this.sdkClientProvider = DoubleCheck.provider(
                new SdkClientFactory(sessionProvider,
                        sessionRepositoryProvider,
                        eventBatcherProvider,
                        packageUtilsProvider,
                        activityResumeTrackerProvider,
                        preferenceStoreProvider));

        // Also unwrapped: each get repeats the system-service lookup and may return null. The
        // three telephony factories below receive this provider, not a resolved TelephonyManager.
        this.telephonyManagerProvider = new TelephonyManagerProvider(contextHolderParam, contextProvider);

        this.connectivityHelperProvider = DoubleCheck.provider(new TelephonyFactory3(contextProvider, telephonyManagerProvider));

        this.telephonyInfoProvider = DoubleCheck.provider(
                new TelephonyFactory2(contextProvider, telephonyManagerProvider));

        this.appInfoProvider = DoubleCheck.provider(
                new ContextInfoFactory(contextProvider));

        this.telephonyContextProvider = DoubleCheck.provider(new TelephonyFactory(contextProvider, telephonyManagerProvider));

        this.sessionFlowProvider = DoubleCheck.provider(
                new SessionFlowFactory(eventBatcherProvider,
                        configRepositoryProvider,
                        activityResumeTrackerProvider,
                        configCacheProvider,
                        contextProvider,
                        lastSessionEndStoreProvider,
                        preferenceStoreProvider));

        this.activityLifecycleObserverProvider = DoubleCheck.provider(new SingleProviderFactory(activityResumeTrackerProvider));

        // Assigned last, so all eight providers it takes are already set when it is built.
        this.crashReporterProvider =
                DoubleCheck.provider(
                        new CrashReporterFactory(contextProvider,
                                sessionRepositoryProvider,
                                packageUtilsProvider,
                                telephonyInfoProvider,
                                configCacheProvider,
                                storageFactoryProvider,
                                eventRecorderProvider,
                                configRepositoryProvider));
    }

    /**
     * The first call builds the crash reporter and any memoized dependencies not yet created;
     * later calls return that same instance.
     */
    @Override
    public CrashReporter getCrashReporter() {
        return crashReporterProvider.get();
    }

    /**
     * Returns a new EventTracker on every call, passing the same six dependencies in the same
     * order as the SixProviderFactory wiring of eventBatcherProvider, but bypassing that provider.
     * Each argument comes from a memoized provider, so separate trackers share one pipeline, one
     * ConfigRelays, one SessionCounter, one ConfigManager, one AppInfo and one
     * LastSessionEndStore.
     */
    @Override
    public EventTracker createEventBatcher() {
        return new EventTracker(eventPipelineProvider.get(),
                configCacheProvider.get(),
                sessionProvider.get(),
                configRepositoryProvider.get(),
                configProvider.get(),
                lastSessionEndStoreProvider.get());
    }

    /**
     * Builds a new MetrixEvents per call; its Context, ConfigRelays, ReportSender and
     * PreferenceStore are memoized, so all senders share them.
     */
    @Override
    public MetrixEvents createSessionSender() {
        return new MetrixEvents(contextProvider.get(), sessionProvider.get(), reportSenderProvider.get(), preferenceStoreProvider.get());
    }

    /**
     * Memoized, so every call returns the one AppInfo.
     */
    @Override
    public AppInfo getConfig() {
        return configProvider.get();
    }

    /**
     * Returns the single memoized ConfigStore that the session repository, event pipeline and
     * crash reporter are also wired with.
     */
    @Override
    public ConfigStore getStorage() {
        return storageFactoryProvider.get();
    }

    /**
     * The first call builds the client and its dependency chain; later calls return the same
     * instance.
     */
    @Override
    public SdkClient getSdkClient() {
        return sdkClientProvider.get();
    }
}
