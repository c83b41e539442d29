/*
 * Holds the single navigation argument of the FAQ answer screen and rebuilds it from a Bundle in
 * the manner of Navigation Safe Args classes. fromBundle throws IllegalArgumentException when the
 * "question" entry is absent or null.
 */
package app.faq.hilt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ir.norrenix.diet.faq.data.remote.models.FaqsItem
import java.io.Serializable

data class FaqAnswerFragmentArgs(
    val question: FaqsItem
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqAnswerFragmentArgs {
            // The class loader is set before reading so that a Parcelable question can be
            // unmarshalled with the app's own classes.
            bundle.setClassLoader(FaqAnswerFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey("question")) {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(FaqsItem::class.java) || Serializable::class.java.isAssignableFrom(FaqsItem::class.java)) {
                val question = bundle.get("question") as FaqsItem?
                if (question != null) {
                    return FaqAnswerFragmentArgs(question)
                }
                throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
            }
            throw UnsupportedOperationException(FaqsItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

}
