/*
 * Wraps the ActivityResumeTracker from its provider in a new ActivityLifecycleObserver each time
 * get() is called.
 */
package ir.dorravo.network;

import javax.inject.Provider;

public final class SingleProviderFactory implements Provider {
    public final Provider<ActivityResumeTracker> provider;

    public SingleProviderFactory(Provider<ActivityResumeTracker> provider) {
        this.provider = provider;
    }

    @Override // Provider
    public Object get() {
        return new ActivityLifecycleObserver(this.provider.get());
    }
}
