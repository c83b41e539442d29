package ir.dorravo;

import android.content.Context;
import ir.dorravo.device.PreferenceStore;
import ir.dorravo.network.SessionCounter;
import ir.dorravo.storage.MetrixApi2;
import javax.inject.Provider;

/**
 * Builds a new ReportSender on each get(), asking the providers in constructor order.
 */
public final class ReportSenderFactory implements Provider {
    public final Provider<SessionCounter> firstProvider;
    public final Provider<MetrixApi2> secondProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PreferenceStore> thirdProvider;

    public ReportSenderFactory(Provider<SessionCounter> firstProvider, Provider<MetrixApi2> secondProvider, Provider<Context> contextProvider, Provider<PreferenceStore> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.contextProvider = contextProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override // Provider
    public Object get() {
        return new ReportSender(this.firstProvider.get(), this.secondProvider.get(), this.contextProvider.get(), this.thirdProvider.get());
    }
}
