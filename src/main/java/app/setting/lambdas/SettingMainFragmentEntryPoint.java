package app.setting.lambdas;

import ir.norrenix.diet.main.dashboard.setting.view.main.SettingMainFragment;

/**
 * Injects the dependencies of {@link SettingMainFragment}; obtained from the component of
 * {@link SettingMainBaseFragment}.
 */
public interface SettingMainFragmentEntryPoint {
    /**
     * Called from injectFragment after the flag is set, so at most once per fragment.
     */
    void inject(SettingMainFragment fragment);
}
