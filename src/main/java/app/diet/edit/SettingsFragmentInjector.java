/*
 * MvpSettingsFragment casts its component to this to inject a DietFastingDaysFragment.
 */
package app.diet.edit;

public interface SettingsFragmentInjector {
    void injectSettingsFragment(DietFastingDaysFragment fragment);
}
