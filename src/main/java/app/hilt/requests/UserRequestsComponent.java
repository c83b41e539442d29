/*
 * Injection hook for TribuneUserRequestsFragment, used by HiltMvpRequestsFragment after casting
 * its generated component.
 */
package app.hilt.requests;

import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.requests.view.TribuneUserRequestsFragment;

public interface UserRequestsComponent {
    void injectRequests(TribuneUserRequestsFragment tribuneUserRequestsFragment);
}
