package ir.dorravo.di;

import ir.dorravo.AppInfo;
import ir.dorravo.ConfigStore;
import ir.dorravo.MetrixEvents;
import ir.dorravo.SdkClient;
import ir.dorravo.events.EventTracker;
import ir.dorravo.sentry.CrashReporter;

/**
 * The objects of the SDK's graph that are handed out.
 */
public interface CoreComponent extends DefaultMetrixComponent {
    CrashReporter getCrashReporter();

    EventTracker createEventBatcher();

    MetrixEvents createSessionSender();

    AppInfo getConfig();

    ConfigStore getStorage();

    SdkClient getSdkClient();

    @Override
    default CrashReporter crashReporter() {
        return getCrashReporter();
    }
}
