package app.alterex

import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel

class RemoveMemberFinally(private val viewModel: AlteRexMemberViewModel) : () -> Unit {
    override fun invoke() {
        // Clears isLoading whenever the finally callback runs.
        viewModel.isLoading.value = false
    }
}
