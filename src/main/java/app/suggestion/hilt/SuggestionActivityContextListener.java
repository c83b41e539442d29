/*
 * Remembers the activity it was registered on. On the context callback, it casts that activity's
 * component to SuggestionActivityInjector and injects the activity through it.
 */
package app.suggestion.hilt;

import android.content.Context;

import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity;

/**
 * Injects the activity once, as soon as it has access to a context.
 */
public class SuggestionActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseSuggestionActivity activity;

    public SuggestionActivityContextListener(
            BaseSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseSuggestionActivity activity = this.activity;
        // injected is set before the call, so any later callback returns without injecting. The
        // cast needs the activity to be a TribuneUserSuggestionActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((SuggestionActivityInjector) activity.getActivityComponentManager().generatedComponent()).inject((TribuneUserSuggestionActivity) activity);
        }
    }
}
