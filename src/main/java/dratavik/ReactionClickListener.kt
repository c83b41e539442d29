/*
 * Handles taps on the ticket screen's back and reaction buttons; tapping the active reaction again
 * clears it to noReaction, otherwise the reaction switches to the tapped one.
 */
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
            // For example, like becomes noReaction, while dislike or noReaction becomes like; the
            // dislike branch mirrors this.
            1 -> if (owner.viewModel.userReaction.value == "like") {
                // The old reaction is stored before userReaction is overwritten; otherwise
                // previousReaction would hold the new value.
                owner.viewModel.previousReaction.setValue(owner.viewModel.userReaction.value)
                owner.viewModel.userReaction.setValue("noReaction")
                // Each change is sent through readTicket with the ticket id, or an empty string
                // when the id is null.
                owner.viewModel.readTicket(owner.args.drataVik.id ?: "", false)
            } else {
                owner.viewModel.previousReaction.setValue(owner.viewModel.userReaction.value)
                owner.viewModel.userReaction.setValue("like")
                owner.viewModel.readTicket(owner.args.drataVik.id ?: "", false)
            }
            else -> if (owner.viewModel.userReaction.value == "dislike") {
                owner.viewModel.previousReaction.setValue(owner.viewModel.userReaction.value)
                owner.viewModel.userReaction.setValue("noReaction")
                owner.viewModel.readTicket(owner.args.drataVik.id ?: "", false)
            } else {
                owner.viewModel.previousReaction.setValue(owner.viewModel.userReaction.value)
                owner.viewModel.userReaction.setValue("dislike")
                owner.viewModel.readTicket(owner.args.drataVik.id ?: "", false)
            }
        }
    }

}
