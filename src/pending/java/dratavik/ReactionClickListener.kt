package dratavik

import android.view.View
import ir.norrenix.diet.faq.view.reportProblem.answer.DrataVikFragment

class ReactionClickListener(
    val owner: DrataVikFragment,
    val action: Int
) : View.OnClickListener {
    // action 0 goes back, 1 toggles "like", anything else toggles "dislike"
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                owner.saveResultAndGoBack()
            }
            // Tapping the reaction already chosen clears it to "noReaction". Otherwise the new
            // reaction replaces the old one.
            1 -> if (owner.viewModel.userReaction.d() == "like") {
                // previousReaction gets the old reaction before userReaction is given the new one.
                owner.viewModel.previousReaction.j(owner.viewModel.userReaction.d())
                owner.viewModel.userReaction.j("noReaction")
                // A ticket without an id is sent as an empty string.
                owner.viewModel.readTicket(owner.args.drataVik.id ?: "", false)
            } else {
                owner.viewModel.previousReaction.j(owner.viewModel.userReaction.d())
                owner.viewModel.userReaction.j("like")
                owner.viewModel.readTicket(owner.args.drataVik.id ?: "", false)
            }
            else -> if (owner.viewModel.userReaction.d() == "dislike") {
                owner.viewModel.previousReaction.j(owner.viewModel.userReaction.d())
                owner.viewModel.userReaction.j("noReaction")
                owner.viewModel.readTicket(owner.args.drataVik.id ?: "", false)
            } else {
                owner.viewModel.previousReaction.j(owner.viewModel.userReaction.d())
                owner.viewModel.userReaction.j("dislike")
                owner.viewModel.readTicket(owner.args.drataVik.id ?: "", false)
            }
        }
    }

}
