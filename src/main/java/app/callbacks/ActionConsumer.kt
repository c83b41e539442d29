/*
 * Sends each value from an RxJava stream to the screen that built this consumer, and acts on it
 * there. Depending on the branch, it opens a profile or recipe screen, fills a shared view model
 * and navigates, launches an activity for a result, hands the value to a listener, or posts
 * deferred work. Each constructor overload sets both the branch number and the owner type, so the
 * cast of target in each branch matches the owner it was built with. The cast of the value depends
 * on what the subscribed stream emits, and a mismatch throws ClassCastException. Branch 6 passes
 * its text on to DeferredAction on the UI thread.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.navigation.fragment.findNavController
import app.calorie.model.DayCalorieModel
import app.changepackage.callbacks.ChangePackageBottomSheet
import app.diet.calorie.DayCalorieAndMeals
import app.diet.diettype.DietTypeFragment
import app.difficulty.DifficultyDialog
import app.fragment.NoOpDialogCallback
import app.recipe.foodunit.FoodUnitPickerSheet
import app.water.dao.IxlaLorInfo
import app.weight3.WeightLogEntity
import io.reactivex.functions.Consumer
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.DorlaVikActivity
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view.WaterListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view.WeightListFragment
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.network.models.referrer.ReferrerUser
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux
import ir.norrenix.diet.recipe.data.remote.models.detail.UnitId
import ir.norrenix.diet.recipe.view.bookmark.RecipeBookmarkActivity
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryTagFragment
import ir.norrenix.diet.referrer.view.fragment.ReferrerFragment
import ir.norrenix.diet.waterLog.view.AddWaterView
import tribune.followers4.TribuneUserFollowersFragment
import ui.searchpackage.SearchPackageFragment

/**
 * Consumer that forwards an emitted value to the owner it was created for;
 * [action] selects the branch that handles the value.
 */
class ActionConsumer : Consumer<Any> {
    /**
     * Branch selector, set once by the constructor to a value from 0 to 13. Value 13 has no branch
     * of its own and is handled by else.
     */
    val action: Int
    /**
     * The owner given to the constructor, kept as Any and cast back in accept to the type that
     * matches action.
     */
    val target: Any

    constructor(owner: GarleRenUsersFragment) {
        action = 0
        target = owner
    }

    constructor(owner: SearchPackageFragment) {
        action = 7
        target = owner
    }

    constructor(owner: DietTypeFragment) {
        action = 8
        target = owner
    }

    constructor(owner: CalorieListFragment) {
        action = 1
        target = owner
    }

    constructor(owner: MealListFragment) {
        action = 2
        target = owner
    }

    constructor(owner: WaterListFragment) {
        action = 3
        target = owner
    }

    constructor(owner: WeightListFragment) {
        action = 4
        target = owner
    }

    constructor(owner: RecipeBookmarkActivity) {
        action = 9
        target = owner
    }

    constructor(owner: RecipesBySubCategoryTagFragment) {
        action = 11
        target = owner
    }

    constructor(owner: ReferrerFragment) {
        action = 12
        target = owner
    }

    /**
     * Sets 13, which accept reaches only through its else branch.
     */
    constructor(owner: AddWaterView) {
        action = 13
        target = owner
    }

    constructor(owner: FoodUnitPickerSheet) {
        action = 10
        target = owner
    }

    constructor(owner: TribuneUserFollowersFragment) {
        action = 5
        target = owner
    }

    /**
     * Its branch does no work itself; it posts the text to DeferredAction, where the package
     * search runs.
     */
    constructor(owner: ChangePackageBottomSheet) {
        action = 6
        target = owner
    }

    override fun accept(value: Any) {
        when(action) {
            0 -> {
                val that = target as GarleRenUsersFragment
                val mValue = value as UserSearch

                val intent = Intent(that.context, TribuneUserProfileActivity::class.java)
                intent.putExtra("userId", mValue._id)
                intent.putExtra("userName", mValue.userName)
                // Assigning flags replaces any flags already on the intent; NEW_TASK starts the
                // profile activity in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                that.startActivity(intent)
            }

            1 -> {
                val that = target as CalorieListFragment
                val mValue = value as DayCalorieModel
                // The summary is stored before navigating, so it is in place when the destination
                // opens. The empty Bundle passes no arguments.
                that.viewModel.calorieSummary.setValue(mValue)
                that.findNavController()
                    .navigate(R.id.action_calorieListFragment_to_quabeRixFragment, Bundle())
            }
            2 -> {
                val that = target as MealListFragment
                val mValue = value as DayCalorieAndMeals
                that.shareViewModel.postItem.setValue(mValue)
                // The other selections of the shared view model get null. Branches 3 and 4
                // follow the same pattern, each passing its own item and null for the rest.
                that.shareViewModel.tribuneItem.setValue(null)
                that.shareViewModel.talsaTro.setValue(null)
                that.findNavController()
                    .navigate(R.id.action_mealListFragment_to_mealDetailFragment, Bundle())
            }
            3 -> {
                val that = target as WaterListFragment
                val mValue = value as IxlaLorInfo
                that.shareViewModel.tribuneItem.setValue(mValue)
                that.shareViewModel.talsaTro.setValue(null)
                that.shareViewModel.postItem.setValue(null)
                that.findNavController()
                    .navigate(R.id.action_waterListFragment_to_ixlaLorFragment, Bundle())
            }
            4 -> {
                val that = target as WeightListFragment
                val mValue = value as WeightLogEntity
                that.shareViewModel.talsaTro.setValue(mValue)
                that.shareViewModel.tribuneItem.setValue(null)
                that.shareViewModel.postItem.setValue(null)
                that.findNavController()
                    .navigate(R.id.action_weightListFragment_to_weightDetailFragment, Bundle())
            }
            5 -> {
                val that = target as TribuneUserFollowersFragment
                val mValue = value as UserSearch

                // Same profile launch as branch 0, here for a user picked from the followers list.
                val intent = Intent(that.context, TribuneUserProfileActivity::class.java)
                intent.putExtra("userId", mValue._id)
                intent.putExtra("userName", mValue.userName)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                that.startActivity(intent)
            }
            6 -> {
                val that = target as ChangePackageBottomSheet
                val mValue = value as String
                // Only the query text is passed on, and DeferredAction's branch 3 does the search.
                // If the sheet has no activity, runOnUiThread is never called and the text is
                // dropped.
                that.activity?.runOnUiThread(DeferredAction(that, mValue))
            }
            7 -> {
                val that = target as SearchPackageFragment
                val mValue = value as Package
                // With no listener set, the selection is ignored.
                that.listener?.onPackageSelected2(mValue)
            }
            8 -> {
                val that = target as DietTypeFragment
                val mValue = value as DietType
                // The diet type goes as the "Type" extra. The null second argument means no launch
                // options are passed.
                that.activityResultLauncher.launch(
                    Intent(that.context,DorlaVikActivity::class.java)
                    .putExtra("Type" , mValue),
                    null
                )
            }
            9 -> {
                val that = target as RecipeBookmarkActivity
                val mValue = value as RecipeNux
                // Builds the intent with the application context and passes id, name and image URL
                // as extras. It launches through the result launcher, unlike branch 11.
                that.activityResultLauncher.launch(
                    Intent(that.applicationContext, RecipeDetailActivity::class.java)
                    .putExtra("id",mValue.id)
                    .putExtra("name",mValue.name)
                    .putExtra("imageUrl", mValue.image),
                    null
                )
            }
            10 -> {
                val that = target as FoodUnitPickerSheet
                val mValue = value as UnitId
                that.listener?.onUnitSelected(mValue)
                // dismiss runs even when no listener is set, so the sheet closes either way.
                that.dismiss()
            }
            11 -> {
                val that = target as RecipesBySubCategoryTagFragment
                val mValue = value as RecipeNux

                // A plain startActivity, so no result comes back, unlike the bookmark branch.
                that.startActivity(Intent(that.context, RecipeDetailActivity::class.java)
                    .putExtra("id",mValue.id)
                    .putExtra("name",mValue.name)
                    .putExtra("imageUrl",mValue.image?:"gg"))
            }
            12 -> {
                val that = target as ReferrerFragment
                val mValue = value as ReferrerUser

                val userName = mValue.username
                // let returns Unit, which is non-null, so the part after the elvis runs only when
                // username is null. For example, username "x" opens the profile. A null username
                // shows the dialog, but only if the fragment has an activity.
                userName?.let {
                    that.startActivity(Intent(that.context,TribuneUserProfileActivity::class.java)
                        .putExtra("userId",mValue._id)
                        .putExtra("userName",it))
                }?:that.activity?.let {
                    // The dialog shows a fixed message with one button, starts its text at the
                    // leading edge, and uses NoOpDialogCallback, so the button only closes it.
                    val dialog = DifficultyDialog(it,NoOpDialogCallback(),"هنوز پروفایل تریبون ندارد.","باشه", Gravity.START)
                    dialog.setCancelable(true)
                    dialog.show()
                }
            }
            else -> {
                // Reached only by action 13, the one value that no branch above matches.
                val that = target as AddWaterView
                val mValue = value as Int
                // The tapped amount and the view itself go to a static helper on AddWaterView.
                AddWaterView.handleWaterClick(that, mValue)
            }
        }
    }
}
