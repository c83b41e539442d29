/*
 * Injection entry point that HiltUserNameFragment.inject reaches by casting its fragment component
 * to this type.
 */
package username;

import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.userName.view.TribuneUserNameFragment;

public interface TribuneUserNameFragmentInjector {
    void injectUserNameFragment(TribuneUserNameFragment tribuneUserNameFragment);
}
