/*
 * Stores a referrer-users response in the view model and ends loading. Refreshing is set only when
 * the list is empty, so 0 users gives true and 3 users gives false.
 */
package app.fragment

import ir.norrenix.diet.network.models.referrer.ReferrerUsersResponse
import ir.norrenix.diet.referrer.view.fragment.ReferrerFragmentViewModel

class ReferrerUsersHandler(val viewModel: ReferrerFragmentViewModel) :
    (ReferrerUsersResponse) -> Unit {
    override fun invoke(it: ReferrerUsersResponse) {
        viewModel.referrers.value = it
        viewModel.isRefreshing.value = it.users.isEmpty()
        viewModel.isLoading.value = false
    }
}
