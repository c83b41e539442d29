/*
 * Turns clicks on the FAQ answer screen into actions on its fragment and view model, with one
 * instance per button whose branch is fixed by the action code given at construction. The like
 * state is the string held in viewModel.likedState ("true", "false" or "none"). Each vote toggle
 * first copies the current value into previousLikedState, then sets the new state, then calls vote
 * or deleteVote, so the earlier value stays available after the change.
 */
package app.faq.hilt

import android.view.View
import androidx.navigation.fragment.findNavController
import hilt.injection.SupportFaqFragment
import ir.norrenix.diet.faq.view.answer.FaqAnswerFragment

/**
 * Click handler of the FAQ answer screen. `action` selects the branch:
 * 0 hands the question back to the previous screen and goes back, 1 opens the question dialog,
 * 2 toggles a dislike, any other value toggles a like.
 */
class FaqAnswerClickListener(
    val fragment: FaqAnswerFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The current like state is written onto the question so that it travels back with
                // the object handed to the previous screen.
                fragment.question.isLiked = fragment.viewModel.likedState.value
                // The question is stored under "key" in the previous back-stack entry's
                // savedStateHandle; with no previous entry nothing is stored, but the back press
                // still happens.
                fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("key", fragment.question)
                fragment.activity?.onBackPressed()
            }
            1 -> {
                val dialog = SupportFaqFragment(fragment.args.question.id)
                dialog.show(fragment.childFragmentManager, dialog.tag)
            }
            2 -> {
                // A dislike tap while already disliked clears the vote ("false" to "none" plus
                // deleteVote); from "true" or "none" it switches to a dislike.
                if (fragment.viewModel.likedState.value == "false") {
                    fragment.viewModel.previousLikedState.setValue(fragment.viewModel.likedState.value)
                    fragment.viewModel.likedState.setValue("none")
                    // A null question id is sent as an empty string rather than skipping the
                    // request.
                    fragment.viewModel.deleteVote(fragment.args.question.id ?: "")
                } else {
                    fragment.viewModel.previousLikedState.setValue(fragment.viewModel.likedState.value)
                    fragment.viewModel.likedState.setValue("false")
                    fragment.viewModel.vote(fragment.args.question.id ?: "", false)
                }
            }
            else -> {
                // Mirror of the dislike branch: "true" goes to "none" with deleteVote, any other
                // state becomes "true" with an upvote.
                if (fragment.viewModel.likedState.value == "true") {
                    fragment.viewModel.previousLikedState.setValue(fragment.viewModel.likedState.value)
                    fragment.viewModel.likedState.setValue("none")
                    fragment.viewModel.deleteVote(fragment.args.question.id ?: "")
                } else {
                    fragment.viewModel.previousLikedState.setValue(fragment.viewModel.likedState.value)
                    fragment.viewModel.likedState.setValue("true")
                    fragment.viewModel.vote(fragment.args.question.id ?: "", true)
                }
            }
        }
    }
}
