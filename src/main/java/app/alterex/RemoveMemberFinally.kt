package app.alterex

import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel

class RemoveMemberFinally(private val viewModel: AlteRexMemberViewModel) : () -> Unit {
    override fun invoke() {
        // Sets isSuccess to false whenever the finally callback runs.
        viewModel.isSuccess.value = false
    }
}
