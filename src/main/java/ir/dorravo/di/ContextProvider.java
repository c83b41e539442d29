/*
 * Adapts a ContextHolder into a javax.inject Provider of its Context, throwing
 * NullPointerException with the given message instead of ever handing out a null Context.
 */
package ir.dorravo.di;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
    public final ContextHolder component;

    public ContextProvider(ContextHolder component) {
        this.component = component;
    }

    @Override
    public Context get() {
        Context context = this.component.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
