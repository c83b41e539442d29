/*
 * Supplies a SharedPrefsStore for the given Context under one fixed name, creating a new store
 * object on every get.
 */
package ir.dorravo.di;

import android.content.Context;

import java.util.Objects;

import ir.dorravo.device.SharedPrefsStore;
import javax.inject.Provider;

public final class PreferencesProvider implements Provider<SharedPrefsStore> {
    public final ContextHolder component;
    public final Provider<Context> context;

    public PreferencesProvider(ContextHolder component, Provider<Context> context) {
        this.component = component;
        this.context = context;
    }

    @Override
    public SharedPrefsStore get() {
        ContextHolder module = component;
        Context appContext = context.get();
        // The holder is only null-checked, and only after the Context has been fetched; a null
        // holder throws NullPointerException.
        Objects.requireNonNull(module);
        return new SharedPrefsStore(appContext, "ir.dorravo.sdk");
    }
}
