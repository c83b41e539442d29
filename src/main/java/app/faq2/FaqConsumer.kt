/*
 * Handles RxJava emissions for the FAQ fragment by kind. Kind 0 takes a Pair whose second element
 * is a SubcategoriesItem and navigates to the questions screen with it under the "subCategory"
 * key. Any other kind creates a ContactSheetFragment, stores it in the fragment's pendingDialog
 * and shows it through the child fragment manager.
 */
package app.faq2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import io.reactivex.functions.Consumer
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.data.remote.models.SubcategoriesItem
import ir.norrenix.diet.faq.view.main.FaqFragment
import java.io.Serializable

// kind: 0 opens the questions of the chosen subcategory, anything else shows the contact sheet.
class FaqConsumer(
    val fragment: FaqFragment,
    val kind: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if the value is not a Pair or its second
                // element is not a SubcategoriesItem; the first element is never read.
                val pair = value as Pair<*, *>
                val subcategory = pair.second as SubcategoriesItem
                val controller = fragment.findNavController()
                val bundle = Bundle()
                // The test is on the class, not the instance, so the branch is fixed by
                // SubcategoriesItem's type: Parcelable wins if it implements both, Serializable is
                // the fallback, and with neither the exception is thrown before any navigation.
                if (Parcelable::class.java.isAssignableFrom(SubcategoriesItem::class.java)) {
                    bundle.putParcelable("subCategory", subcategory as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(SubcategoriesItem::class.java)) {
                        throw UnsupportedOperationException(
                            SubcategoriesItem::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("subCategory", subcategory as Serializable)
                }
                controller.navigate(R.id.action_faqFragment_to_faqQuestionsFragment, bundle)
            }
            else -> {
                val sheet = ContactSheetFragment()
                fragment.pendingDialog = sheet
                // pendingDialog was just set, so the tag read here is that of the same new sheet.
                sheet.show(fragment.childFragmentManager, fragment.pendingDialog?.tag)
            }
        }
    }
}
