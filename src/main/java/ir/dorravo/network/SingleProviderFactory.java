package ir.dorravo.network;

import qu.a_2;

/**
 * Creates a new ActivityLifecycleObserver around the tracker on every get().
 */
public final class SingleProviderFactory implements a_2 {
    public final a_2<ActivityResumeTracker> provider;

    public SingleProviderFactory(a_2<ActivityResumeTracker> provider) {
        this.provider = provider;
    }

    @Override // qu.a_2
    public Object get() {
        return new ActivityLifecycleObserver(this.provider.get());
    }
}
