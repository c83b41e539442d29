/*
 * Error callback for member removal: copies the exception's message, possibly null, into
 * errorMessage.
 */
package app.alterex

import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel

class RemoveMemberError(private val viewModel: AlteRexMemberViewModel) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {

        viewModel.errorMessage.value = exception.message

    }
}
