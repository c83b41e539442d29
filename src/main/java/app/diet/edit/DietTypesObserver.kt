/*
 * Handles diet-type results for DietTypeFragment according to kind. Kind 0 expects a
 * ResponseDietTypes: it fills the personal card from a single-diet category and gives the adapter
 * only the categories that hold more than one diet type. Any other kind expects a String, which it
 * shows as an error whose retry reloads the list. A value of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.diet.edit

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import ir.norrenix.diet.R
import ir.norrenix.diet.plan.data.remote.models.dietTyps.ResponseDietTypes

class DietTypesObserver(
    private val owner: DietTypeFragment,
    private val kind: Int,
) : Observer<Any> {

    override fun onChanged(t: Any) {
        listener(t)
    }

    private val listener: (Any) -> Unit = when(kind) {
        0 -> { it: Any ->
            it as ResponseDietTypes
            // Categories with zero or one diet type are left out of the list; the single-type ones
            // can only appear as the personal card.
            val categories = it.categories.filter { it.dietTypes.size > 1 }
            // The last category with exactly one diet type supplies the personal card. It is null
            // if there is none.
            val preDefinedDiet = it.categories.lastOrNull { it.dietTypes.size == 1 }?.dietTypes?.last()
            if (preDefinedDiet != null) {
                preDefinedDiet.isPersonal = true
                owner.binding!!.subtitleText.text = preDefinedDiet.name
                owner.binding!!.titleText.text = "${preDefinedDiet.days} روز"
                Glide.with(owner.requireContext())
                    .load(preDefinedDiet.image)
                    .error(R.drawable.bento_personal_diet_type)
                    .placeholder(R.drawable.bento_personal_diet_type)
                    .into(owner.binding!!.iconImage)
            }
            // Set even when no personal diet was found, so the card then passes null to
            // DietTypeSubmitListener.
            owner.binding!!.cardView.setOnClickListener(DietTypeSubmitListener(owner, preDefinedDiet))
            owner.dietTypeCategoryAdapter.categories = categories.toMutableList()
            owner.dietTypeCategoryAdapter.notifyDataSetChanged()
        }
        else -> { it: Any ->
            it as String
            owner.binding!!.progressView.showError(it, BackOrSubmitClickListener(owner, 1))
        }
    }
}
