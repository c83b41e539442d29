/*
 * Serves as both an activity-result callback and a LiveData observer for the meal detail screen,
 * with kind choosing the behaviour. As a result callback, kind 0 resolves a picked or captured
 * photo to a file path and navigates to the crop screen. Any other kind treats the result as a
 * Boolean grant that opens the gallery or shows a toast. As an observer, kind 1 disables submit
 * when a change flag is true. Any other kind turns the loaded day data into spannable food lines,
 * installs FoodsLayoutListener to fit them, and pushes caption, mode, postId and text into the
 * detail view model.
 */
package app.meal.detail

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.diet.calorie.DayCalorieAndMeals
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealDetail.view.MealDetailFragment
import java.io.File

class MealDetailCallback(
    val fragment: MealDetailFragment,
    val kind: Int
) : ActivityResultCallback<Any?>, Observer<Any?> {

    override fun onActivityResult(obj: Any?) {
        when (kind) {
            0 ->
            {
                // Kind 0 must be registered where the result is an ActivityResult; any other
                // result type makes this cast throw.
                val result = obj as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val b = result.data
                    val uri =
                        when {
                        // Without a returned URI (or for a camera capture) the photo is in the cache file
                        ((b == null) || (b.data == null) || (b.action == MediaStore.ACTION_IMAGE_CAPTURE))   -> {
                            // Builds a file URI for pickImageResult.jpeg in the external cache
                            // dir; it is null when the fragment has no activity or the dir is
                            // unavailable.
                            fragment.activity?.externalCacheDir?.let { Uri.fromFile(File(it.path, "pickImageResult.jpeg")) }
                        }
                        else -> { b!!.data }
                    }
                    // uri is null when there is no external cache dir, and then nothing happens.
                    uri ?: return
                    // getPathFromUri may return null, and then the result is dropped without
                    // navigating.
                    val path = fragment.fileHelper.getPathFromUri(uri!!)
                    if (path != null) {
                        NavHostFragment.findNavController(fragment)
                            .navigate(
                                R.id.action_mealDetailFragment_to_tribuneAddPostCropImageFragment,
                             Bundle().apply {
                             // The crop screen receives the resolved path, with
                             // openFromShareFragment set to false.
                             putString("path", path)
                             putBoolean("openFromShareFragment", false)
                                },
                            )
                    }
                }
                return
            }
            else  ->
                {
                    // For other kinds the result must be a Boolean grant flag; true opens the
                    // gallery and returns before the toast.
                    val isPicked = obj as Boolean
                    if (isPicked) {
                        fragment.openGallery()
                        return
                    } else {
                        // A denied grant shows a long toast with a fixed message; requireContext
                        // throws if the fragment is not attached.
                        val changedTxt = fragment.requireContext()
                            Toast.makeText(
                                changedTxt,
                                changedTxt.let { "برای انتخاب عکس باید دسترسی به حافظه را بدهید" },
                                Toast.LENGTH_LONG,
                            ).show()
                    }
                }
        }
    }

    override fun onChanged(obj: Any?) {
          when  (kind) {
                1 -> {
                     // A null or false value leaves the submit state untouched.
                     val isChanged = obj as Boolean?
                     if (isChanged != null && isChanged)
                         fragment.mealDetailViewModel.setSubmitEnabled(false)
                     return
                 }
                else -> {
                     val it = obj as DayCalorieAndMeals?
                     if (it == null) {
                              // When the data is null, an error toast is shown and then l() is
                              // called on NavHostFragment.a(fragment).
                              Toast.makeText(fragment.requireContext(), "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show()
                              NavHostFragment.findNavController(fragment).popBackStack()
                      } else {
                        val list = mutableListOf<SpannableString>()
                            it.meal?.foods?.forEach { it2 ->
                                val text = "${it2.food} ${it2.calorie} ${fragment.requireContext().resources.getString(R.string.calorie)}\n"
                                // The span starts one past the food name, after its space, so the
                                // calorie, unit and newline are drawn at 80 percent size while the
                                // food name keeps full size.
                                val temp =
                                    SpannableString(text).apply { setSpan(
                                          RelativeSizeSpan(0.80f), it2.food.length + 1, text.length, 0,)
                                        }
                                list.add(temp)
                            }
                     (fragment.findCachedViewById(R.id.foodsWithCalorieTxt) as TextView).viewTreeObserver.addOnGlobalLayoutListener(
                             FoodsLayoutListener(fragment, list),)
                    // Requires meal and dayCalorie to be non-null here. These values are set at
                    // once, before the layout listener fills the text view.
                    val velneNex = it.meal!!.calorie
                     // postId is filled from the day's dateTime, and mode from the meal's calorie
                     // value.
                     val postId = it.dayCalorie!!.dateTime
                     // joinToString uses each SpannableString's plain text, so the spans are
                     // dropped. Each line already ends in a newline, so joining with "\n" leaves a
                     // blank line between foods.
                     val foods = list.joinToString("\n")
                     val mealName = it.meal!!.meal
                     val p = fragment.mealDetailViewModel
                     p.caption.setValue(mealName)
                     p.mode.setValue(velneNex)
                     p.postId.setValue(postId)
                     p.text.setValue(foods)
                }
          }
        }
    }
}
