package blockedaccounts;

import ir.norrenix.diet.main.dashboard.setting.view.blockedAccount.view.TribuneUserBlockedAccountsFragment;

/** The component injects the blocked-accounts screen through this entry point. */
public interface BlockedUsersFragmentInjector {
    void injectBlockedUsersFragment(TribuneUserBlockedAccountsFragment fragment);
}
