package app.diet.edit;

/**
 * Members injection entry point taking only a DorlaVikStartDayFragment.
 */
public interface PreferenceFragmentInjector {
    void injectPreferenceFragment(DorlaVikStartDayFragment fragment);
}
