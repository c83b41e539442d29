package ir.dorravo.di;

import ir.dorravo.sentry.CrashReporter;

/**
 * What the SDK's own threads need of the running component: somewhere to report their crashes.
 */
public interface DefaultMetrixComponent {
    CrashReporter crashReporter();
}
