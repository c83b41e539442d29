/*
 * Raises isLoading, then launches the use case removing the selected user, with callbacks that set
 * the view model's state on success, error and completion.
 */
package app.alterex

import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel
import kotlinx.coroutines.CoroutineScope

class RemoveMemberCoroutine(private val viewModel: AlteRexMemberViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        viewModel.isLoading.value = true

        // Needs a selected user with an id; the !! throws otherwise.
        viewModel.useCaseRemoveUserFromHome.launch(
            block = RemoveMemberSuccess(viewModel),
            onError = RemoveMemberError(viewModel),
            onComplete = RemoveMemberFinally(viewModel),
            params = viewModel.selectedUser.value?.user?.id!!
        )

    }
}
