package ir.norrenix.diet.faq.view.answer

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

/**
 * Both actions open the support sheet of the FAQ graph; sharing a question hands it the question
 * text.
 */
class FaqAnswerFragmentDirections private constructor() {
    data class ActionShareQuestion(val question: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_faqAnswerFragment_to_shareQuestion

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("question", this.question)
            return result
        }
    }

    companion object {
        fun actionShareQuestion(question: String): NavDirections = ActionShareQuestion(question)

        fun actionSupport(): NavDirections =
            ActionOnlyNavDirections(R.id.action_faqAnswerFragment_to_supportFaqFragment)
    }
}
