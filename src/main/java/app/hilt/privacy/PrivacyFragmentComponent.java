/*
 * Injection hook for TribuneUserPrivacyFragment, reached through HiltPrivacyBaseFragment's
 * generated component.
 */
package app.hilt.privacy;

import ir.norrenix.diet.main.dashboard.setting.view.privacy.TribuneUserPrivacyFragment;

public interface PrivacyFragmentComponent {
    void injectPrivacy(TribuneUserPrivacyFragment tribuneUserPrivacyFragment);
}
