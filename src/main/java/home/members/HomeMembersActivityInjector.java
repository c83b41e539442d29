package home.members;

import ir.norrenix.diet.home.view.members.HomeMembersActivity;

/**
 * HomeMembersContextListener casts the result of generatedComponent() to this before injecting.
 */
public interface HomeMembersActivityInjector{
    void injectHomeMembers(HomeMembersActivity activity);
}
