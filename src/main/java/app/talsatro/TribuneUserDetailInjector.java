package app.talsatro;

import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.detail.view.TribuneUserDetailFragment;

/**
 * Entry point of the fragment component that injects {@link TribuneUserDetailFragment}.
 */
public interface TribuneUserDetailInjector {
    /**
     * Called at most once per fragment instance, from inject() in the base fragment.
     */
    void inject(TribuneUserDetailFragment tribuneUserDetailFragment);
}
