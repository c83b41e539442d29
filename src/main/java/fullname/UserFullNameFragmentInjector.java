package fullname;

import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.name.TribuneUserFullNameFragment;

/**
 * The fragment's generated component is cast to this type to inject TribuneUserFullNameFragment.
 */
public interface UserFullNameFragmentInjector {
    void inject(TribuneUserFullNameFragment fragment);
}
