/*
 * Routes clicks from many unrelated screens through one listener class, which picks its action by
 * an integer code. Each secondary constructor pairs one target class with a fixed code. onClick
 * switches on that code and casts the target back to the same class. The actions fall into a few
 * kinds: closing an activity, popping the navigation back stack, retrying a load through a view
 * model or presenter, or saving what the user entered. The code has no meaning beyond choosing a
 * branch, so the constructor's code and the branch's cast must always agree.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.theartofdev.edmodo.cropper.CropImageView

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import app.blog.prefs.SecurePreferences
import app.diet.diettype.DietTypeFragment
import app.dialog.FeedbackDialog
import app.diet.util.AnalyticsTracker
import app.recipe.bookmark.LoadBookmarksAction
import app.recipe.book.LoadCategoriesCoroutine
import app.recipe.foodunit.FoodUnitPickerSheet
import app.sheet.FeedbackSheet
import torlaLin.ChangeDietStartDaySheet
import diet.packagedetail.SelectedPackageDetailFragment
import fasting.hourly.ChangeHourlyFastingTimeFragment
import fasting.hourly.ClearFlagHandler
import fasting.hourly.SaveErrorHandler
import fasting.hourly.SaveSuccessHandler
import fasting.model.FastingTime
import tribune.feed.FeedAdapter
import tribune.followers4.FollowersPresenter
import tribune.followers4.TribuneUserFollowersFragment
import tribune.followings.TribuneUserFollowingsFragment
import tribune.followings.TribuneUserFollowingsPresenter
import username.UsernameBottomSheet
import username.UsernamePresenter

import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.dashboard.weightHistory.main.view.WeightHistoryActivity
import ir.norrenix.diet.main.diet.dalraTixTable.view.DalraTixTableActivity
import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterCropFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view.WaterListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view.WeightListFragment
import ir.norrenix.diet.main.tribuneV2.userProfile.followersAndFollowing.TribuneUserFollowersAndFollowingFragment
import ir.norrenix.diet.recipe.view.bookmark.BookmarkedRecipeViewModel
import ir.norrenix.diet.recipe.view.bookmark.RecipeBookmarkActivity
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookViewModel
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailFragmentViewModel
import ir.norrenix.diet.recipe.view.search.RecipeSearchViewModel
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryTagFragment
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryViewModel
import ir.norrenix.diet.shop.viewNew.ShopViewModel
import ir.norrenix.diet.termsOfUse.TermsOfUseActivity
import ir.norrenix.diet.user.view.intro.IntroFragment
import ir.norrenix.diet.utils.ProgressView
import ir.norrenix.diet.utils.blogReplyView.BlogReplyView
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton

import java.io.ByteArrayOutputStream
import java.util.Calendar

import kotlinx.coroutines.launch

/**
 * The primary constructor is private, so the only way to build this listener is through a typed
 * constructor. That guarantees the cast in each branch matches the target it receives. The
 * listener holds a strong reference to its target for as long as the view keeps it.
 */
class DispatchingClickListener private constructor(
    val type: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * The clicked view is used only by the else branch. Every other branch works entirely through
     * the target.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as WeightHistoryActivity).finish()
            1 -> (target as DalraTixTableActivity).finish()
            2 -> {
                // lastClickTime lives on the adapter, not on this listener. Every listener built
                // for the same adapter therefore shares one debounce window.
                val adapter = target as FeedAdapter
                // Ignores clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000L) {
                    // For example, a click at 5000 ms passes and stores 5000. A click at 5600 ms
                    // is dropped. A click at 6000 ms passes again.
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    // Subscribers of clickSubject react to the click. This branch sends only a
                    // signal, with nothing to read in the value.
                    adapter.clickSubject.onNext("")
                }
            }
            3 -> {
                val sheet = target as UsernameBottomSheet
                // isLoading is true once the name has passed validation; it is null after detach, and this
                // throws then.
                if (sheet.isLoading!!) {
                    (sheet.findCachedView(R.id.submit) as CircularProgressButton?)?.setProgress(50)
                    (sheet.findCachedView(R.id.submit) as CircularProgressButton?)?.isClickable = false
                    (sheet.findCachedView(R.id.editText) as EditText).isEnabled = false
                    // The keyboard is hidden using the edit text's window token. This runs after
                    // the field is disabled.
                    val editText = sheet.findCachedView(R.id.editText) as EditText
                    val inputMethodManager =
                        sheet.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
                    // The save runs only when a token is stored.
                    val token = SecurePreferences.getInstance(sheet.requireContext()).getToken("null")
                    if (token != null) {
                        (sheet.presenter as UsernamePresenter?)?.saveUserName(
                            token,
                            (sheet.findCachedView(R.id.editText) as EditText?)?.text.toString().trim()
                        )
                    }
                }
            }
            4 -> {
                val fragment = target as BeforeAfterCropFragment
                fragment.loadingDialog?.show()
                val cropImageView = fragment.binding!!.cropImage
                // The crop is requested at half the screen width by the full screen width. On a
                // 1080-pixel-wide screen that is 540 by 1080. RESIZE_FIT scales the result to fit
                // within that box.
                val width = fragment.screenUtils.getScreenWidth() / 2
                val bitmap = cropImageView.getCroppedImage(width, fragment.screenUtils.getScreenWidth(), CropImageView.RequestSizeOptions.RESIZE_FIT)
                if (bitmap != null) {
                    val stream = ByteArrayOutputStream()
                    // The cropped bitmap is encoded to PNG and decoded again. That yields a
                    // separate bitmap to store. PNG is lossless, so the quality value of 100 does
                    // not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val bytes = stream.toByteArray()
                    val croppedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    // Any mode other than "after" is stored as the before image.
                    if (fragment.navArgs.mode == "after") {
                        fragment.viewModel.afterBitmap.value = croppedBitmap
                    } else {
                        fragment.viewModel.beforeBitmap.value = croppedBitmap
                    }
                    // The result is stored in the view model before the back stack is popped. The
                    // previous screen can then read it as soon as it returns.
                    fragment.loadingDialog?.cancel()
                    fragment.findNavController().popBackStack()
                } else {
                    // On a failed crop, the loading dialog is closed and a long toast is shown.
                    // The screen stays open so the user can try again.
                    fragment.loadingDialog?.cancel()
                    Toast.makeText(
                        fragment.requireContext(),
                        "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            5 -> (target as CalorieListFragment).findNavController().popBackStack()
            6 -> (target as MealListFragment).findNavController().popBackStack()
            7 -> (target as WaterListFragment).findNavController().popBackStack()
            8 -> (target as WeightListFragment).findNavController().popBackStack()
            9 -> (target as TribuneUserFollowersAndFollowingFragment).findNavController().popBackStack()
            10 -> {
                val fragment = target as TribuneUserFollowersFragment
                // The progress view is shown before the request. userId must be non-null, because
                // the !! throws before any load starts.
                fragment.view?.findViewById<ProgressView>(R.id.progressView)?.visibility = View.VISIBLE
                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("nu")
                if (token != null) {
                    (fragment.presenter as FollowersPresenter?)?.loadFollowers(token, fragment.userId!!, 0, 30)
                }
            }
            11 -> {
                // This branch does the same as the followers branch, but reads the progress view
                // from the fragment's view cache and uses blogUserId.
                val fragment = target as TribuneUserFollowingsFragment
                (fragment.findCachedView(R.id.progressView) as ProgressView?)?.visibility = View.VISIBLE
                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("nu")
                if (token != null) {
                    (fragment.presenter as TribuneUserFollowingsPresenter?)?.loadFollowings(token, fragment.blogUserId!!, 0, 30)
                }
            }
            12 -> {
                val sheet = target as ChangeDietStartDaySheet
                (sheet.findCachedViewById(R.id.submit) as CircularProgressButton?)?.setProgress(50)
                val bundle = Bundle()
                bundle.putInt("day_difference", sheet.dayDifference!!)
                // The analytics event carries the day difference under the key "day_difference".
                // The listener then receives the same value together with the diet.
                AnalyticsTracker.getInstance(App.context)?.logEventWithParams("diary_diet_start_day_changed", bundle)
                sheet.listener?.onStartDayChanged(sheet.diet!!, sheet.dayDifference!!)
            }
            13 -> {
                val fragment = target as SelectedPackageDetailFragment
                // selectedPackage must be non-null. The sheet is dismissed whether or not a
                // listener is set.
                fragment.listener?.onPackageSelected(fragment.selectedPackage!!)
                fragment.dismiss()
            }
            14 -> {
                val fragment = target as DietTypeFragment
                // The progress view is shown first, so it is already visible while the diet types
                // load.
                fragment.binding!!.progressView.showProgress()
                fragment.dietTypesViewModel.loadDietTypes()
            }
            15 -> {
                val fragment = target as ChangeHourlyFastingTimeFragment
                // All three values come from the same picker: day, hour and minute.
                val day = fragment.binding!!.fastingTimePicker.getDay()
                val hour = fragment.binding!!.fastingTimePicker.getHour()
                val min = fragment.binding!!.fastingTimePicker.getMin()
                val time = FastingTime(day, hour, min)
                // Day 0 means yesterday, otherwise today, at the picked hour and minute
                val calendar = Calendar.getInstance()
                if (time.day == 0) {
                    calendar.add(Calendar.DATE, -1)
                }
                // For example, day 0 with hour 22 and minute 30 gives yesterday at 22:30:00.000.
                // Any other day gives today at that time. Seconds and milliseconds are cleared so
                // the stored time falls exactly on the minute.
                calendar.set(Calendar.HOUR_OF_DAY, time.hour)
                calendar.set(Calendar.MINUTE, time.minute)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val timeInMillis = calendar.timeInMillis
                // The time is written into the current fasting value in place. That same object is
                // passed to the update below, so fasting.value must not be null.
                fragment.viewModel.fasting.value?.fastingTime = timeInMillis
                // The sheet cannot be dismissed and the loading flag is set before the update
                // starts.
                fragment.isCancelable = false
                val viewModel = fragment.viewModel
                viewModel.isLoading.value = true
                // The success, error and clear-flag handlers are all built on the same view model
                // that started the update.
                viewModel.updateFastingUseCase.execute(
                    SaveSuccessHandler(viewModel),
                    SaveErrorHandler(viewModel),
                    ClearFlagHandler(viewModel),
                    viewModel.fasting.value!!
                )
            }
            16 -> {
                val viewModel = target as BookmarkedRecipeViewModel
                // The load runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch { LoadBookmarksAction(viewModel)() }
            }
            17 -> (target as RecipeBookmarkActivity).finish()
            18 -> {
                val viewModel = target as RecipeBookViewModel
                // The error view is hidden first. The branch then either loads the categories for
                // the first time or reapplies the current category.
                viewModel.errorVisible.setValue(false)
                // A null category list means the categories were never loaded.
                if (viewModel.allCategories.value == null) {
                    viewModel.viewModelScope.launch { LoadCategoriesCoroutine(viewModel)() }
                } else {
                    // Otherwise the categories are kept and the current category name is selected
                    // again.
                    viewModel.selectCategory(viewModel.selectedCategoryName.value)
                }
            }
            19 -> (target as RecipeDetailFragmentViewModel).loadRecipeDetail()
            20 -> {
                val sheet = target as FeedbackSheet
                // The sheet cannot be dismissed while the report is being submitted.
                sheet.isCancelable = false
                sheet.viewModel.submitReport()
            }
            21 -> (target as FoodUnitPickerSheet).dismiss()
            22 -> (target as RecipeSearchViewModel).search()
            // The host activity is finished, not just the fragment. Nothing happens if the
            // fragment is not attached.
            23 -> (target as RecipesBySubCategoryTagFragment).activity?.finish()
            24 -> (target as RecipesBySubCategoryViewModel).loadRecipes()
            25 -> {
                val viewModel = target as ShopViewModel
                // The subscription check runs before the shop list is loaded again.
                viewModel.checkUserSubscription()
                viewModel.loadShopList()
            }
            26 -> (target as TermsOfUseActivity).finish()
            27 -> {
                val fragment = target as IntroFragment
                // Navigation to the login screen happens first. The intro_completed event is
                // logged after it.
                fragment.findNavController().navigate(R.id.action_introFragment_to_loginFragment, null)
                AnalyticsTracker.getInstance(fragment.requireContext())?.logEvent("intro_completed")
            }
            28 -> {
                val dialog = target as FeedbackDialog
                // The listener hears that the entry was dropped before the dialog is dismissed.
                dialog.onDialogCallBack.onCleared()
                dialog.dismiss()
            }
            else -> (target as BlogReplyView).onLoadMoreClick(view)
        }
    }

    /**
     * Each codes 0 to 29 is used by exactly one of these constructors. They are not listed in
     * order, so check the whole list before giving a new target class a code.
     */
    constructor(b1: UsernameBottomSheet) : this(3, b1)

    constructor(b1: WeightHistoryActivity) : this(0, b1)

    constructor(b1: DalraTixTableActivity) : this(1, b1)

    constructor(b1: BeforeAfterCropFragment) : this(4, b1)

    constructor(b1: CalorieListFragment) : this(5, b1)

    constructor(b1: MealListFragment) : this(6, b1)

    constructor(b1: WaterListFragment) : this(7, b1)

    constructor(b1: WeightListFragment) : this(8, b1)

    constructor(b1: TribuneUserFollowersAndFollowingFragment) : this(9, b1)

    constructor(b1: BookmarkedRecipeViewModel) : this(16, b1)

    constructor(b1: RecipeBookmarkActivity) : this(17, b1)

    constructor(b1: RecipeBookViewModel) : this(18, b1)

    constructor(b1: RecipeDetailFragmentViewModel) : this(19, b1)

    constructor(b1: RecipeSearchViewModel) : this(22, b1)

    constructor(b1: RecipesBySubCategoryTagFragment) : this(23, b1)

    constructor(b1: RecipesBySubCategoryViewModel) : this(24, b1)

    constructor(b1: ShopViewModel) : this(25, b1)

    constructor(b1: TermsOfUseActivity) : this(26, b1)

    constructor(b1: IntroFragment) : this(27, b1)

    /**
     * Code 29 exists only to reach the else branch of onClick.
     */
    constructor(b1: BlogReplyView) : this(29, b1)

    constructor(b1: FeedAdapter) : this(2, b1)

    constructor(b1: FeedbackSheet) : this(20, b1)

    constructor(b1: FoodUnitPickerSheet) : this(21, b1)

    constructor(b1: TribuneUserFollowersFragment) : this(10, b1)

    constructor(b1: ChangeDietStartDaySheet) : this(12, b1)

    constructor(b1: SelectedPackageDetailFragment) : this(13, b1)

    constructor(b1: FeedbackDialog) : this(28, b1)

    constructor(b1: DietTypeFragment) : this(14, b1)

    constructor(b1: ChangeHourlyFastingTimeFragment) : this(15, b1)

    constructor(b1: TribuneUserFollowingsFragment) : this(11, b1)
}
