package app.profile;

import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment;

/**
 * Entry point of the fragment component that injects {@link TribuneUserProfileFragment}.
 */
public interface UserProfileInjector {
   /**
    * Called at most once per fragment instance, from inject() in the base fragment.
    */
   void inject(TribuneUserProfileFragment tribuneUserProfileFragment);
}
