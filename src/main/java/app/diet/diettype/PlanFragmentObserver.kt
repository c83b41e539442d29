/*
 * Drives DietTypeFragment from LiveData updates and from an activity result. For diet types, it
 * splits the response: categories with more than one entry fill the fragment's category adapter,
 * and the last single-entry category supplies the personal diet card. For errors, it shows the
 * message in the fragment's progress view with a DispatchingClickListener on the fragment. An OK
 * activity result sets MainActivity.dietTypeChanged and updates the share view model.
 */
package app.diet.diettype

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.ui.listeners.DispatchingClickListener
import com.bumptech.glide.Glide
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType
import ir.norrenix.diet.plan.data.remote.models.dietTyps.ResponseDietTypes
import app.blog.reply.ActionClickListener

// mType 0 observes the diet types, any other value observes error messages
class PlanFragmentObserver(
    private val mFragment: DietTypeFragment,
    private val mType: Int
) : Observer<Any?>, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; any other result code leaves the flag and the share state
        // unchanged.
        if (result.resultCode == -1) {
            MainActivity.dietTypeChanged = true
            mFragment.planShareViewModel.shareCount.setValue(1)
            mFragment.planShareViewModel.shareEnabled.setValue(true)
        }
    }

    override fun onChanged(t: Any?) {
        when (mType) {
            0 -> {
                // The cast relies on a type-0 observer being registered only on LiveData that
                // carries ResponseDietTypes.
                val response = t as ResponseDietTypes
                // Example: categories sized 3, 1, 2 and 1 keep the first and third here, and the
                // fourth becomes the personal one below. An empty category goes to neither.
                val categories = response.categories.filter { it.dietTypes.size > 1 }
                // the last category holding a single diet type is the personal diet
                val personalCategory = response.categories.lastOrNull { it.dietTypes.size == 1 }
                val personalDietType: DietType? = personalCategory?.dietTypes?.last()
                // With no single-entry category, the card keeps its current text and image, but it
                // still gets a click listener below, built with a null item.
                if (personalDietType != null) {
                    personalDietType.isPersonal = true
                    mFragment.binding!!.descriptionText.text = personalDietType.name
                    mFragment.binding!!.titleText.text = "${personalDietType.days} روز"
                    Glide
                        .with(mFragment.requireContext())
                        .load(personalDietType.image)
                        .error(R.drawable.bento_personal_diet_type)
                        .placeholder(R.drawable.bento_personal_diet_type)
                        .into(mFragment.binding!!.imageView)
                }
                mFragment.binding!!.cardContainer.setOnClickListener(
                    ActionClickListener(mFragment, personalDietType)
                )
                val adapter = mFragment.dietTypeCategoryAdapter
                // A copy of the filtered list is handed over, and the adapter is then fully
                // refreshed.
                adapter.categories = categories.toMutableList()
                adapter.notifyDataSetChanged()
            }
            else -> {
                mFragment.binding!!.progressView.showError(t as String?, DispatchingClickListener(mFragment))
            }
        }
    }
}
