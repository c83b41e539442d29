/*
 * Injects a TribuneUserBioFragment; BaseTribuneUserBioFragment casts its fragment component to
 * this type.
 */
package app.hilt.tribune;

import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.bio.TribuneUserBioFragment;

public interface TribuneUserBioFragmentComponent {
    void inject(TribuneUserBioFragment tribuneUserBioFragment);
 }
