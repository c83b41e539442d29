/*
 * Describes the navigation action from the questions screen to the answer screen and packs the
 * chosen question into that action's argument bundle.
 */
package app.faq3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.data.remote.models.FaqsItem
import java.io.Serializable

/**
 * The private constructor keeps the class from being instantiated; it only groups the nested
 * action.
 */
class FaqQuestionsFragmentDirections private constructor() {
    data class ActionFaqQuestionsFragmentToFaqAnswerFragment(
        val question: FaqsItem
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_faqQuestionsFragment_to_faqAnswerFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a class implementing both is written
            // as Parcelable; a class implementing neither throws.
            if (Parcelable::class.java.isAssignableFrom(FaqsItem::class.java)) {
                result.putParcelable("question", this.question as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FaqsItem::class.java)) {
                result.putSerializable("question", this.question as Serializable)
            } else {
                throw UnsupportedOperationException(FaqsItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object
}
