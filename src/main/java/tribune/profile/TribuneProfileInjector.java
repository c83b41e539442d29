/*
 * Declares the injection call TribuneProfileContextListener makes on the activity's component.
 */
package tribune.profile;

import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity;

public interface TribuneProfileInjector{
    void injectTribuneProfile(TribuneUserProfileActivity activity);
}
