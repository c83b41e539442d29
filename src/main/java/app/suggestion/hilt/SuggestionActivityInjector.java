package app.suggestion.hilt;

import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity;

/**
 * Cast target for the component returned by getActivityComponentManager().generatedComponent().
 */
public interface SuggestionActivityInjector {

    void inject(TribuneUserSuggestionActivity activity);
}
