/*
 * Contract that the activity component is cast to when injecting an ActivityUserRegistration.
 */
package app.user.registration;

import ir.norrenix.diet.user.view.ActivityUserRegistration;

public interface UserRegistrationActivityInjector  {
    void inject(ActivityUserRegistration activity);

}
