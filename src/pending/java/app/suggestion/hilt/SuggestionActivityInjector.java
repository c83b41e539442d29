package app.suggestion.hilt;

import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity;

/**
 * Cast target for the component returned by getActivityComponentManager().I().
 */
public interface SuggestionActivityInjector {

    void inject(TribuneUserSuggestionActivity activity);
}
