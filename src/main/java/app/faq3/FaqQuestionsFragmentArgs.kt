/*
 * Rebuilds the questions screen's navigation argument from a Bundle, requiring a non-null
 * subcategory stored under "subCategory".
 */
package app.faq3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ir.norrenix.diet.faq.data.remote.models.SubcategoriesItem
import java.io.Serializable

data class FaqQuestionsFragmentArgs(
    val subCategory: SubcategoriesItem
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqQuestionsFragmentArgs {
            // The class loader is set first so that the custom item class can be unmarshalled when
            // the value is read.
            bundle.setClassLoader(FaqQuestionsFragmentArgs::class.java.classLoader)
            val __subCategory : SubcategoriesItem?
            if (bundle.containsKey("subCategory")) {
                // This check runs at runtime, so an item class that is neither Parcelable nor
                // Serializable fails here even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(SubcategoriesItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(SubcategoriesItem::class.java)) {
                    __subCategory = bundle.get("subCategory") as SubcategoriesItem?
                } else {
                    throw UnsupportedOperationException(SubcategoriesItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value and an absent key both end in
                // IllegalArgumentException, each with its own message.
                if (__subCategory == null) {
                    throw IllegalArgumentException("Argument \"subCategory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subCategory\" is missing and does not have an android:defaultValue")
            }
            return FaqQuestionsFragmentArgs(__subCategory)
        }
    }
}
