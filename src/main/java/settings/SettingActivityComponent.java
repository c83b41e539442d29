package settings;

import ir.norrenix.diet.main.dashboard.setting.SettingActivity;

/**
 * The activity base casts the manager's generatedComponent() result to this type, so that object must implement it.
 */
public interface SettingActivityComponent {

    void injectSettingActivity(SettingActivity activity);
}
