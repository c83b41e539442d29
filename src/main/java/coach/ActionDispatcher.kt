/*
 * Routes a value picked in one of many screens to that screen's own reaction, as a single RxJava
 * Consumer. Each public constructor pairs a fixed integer kind with the screen object, and
 * accept() switches on that kind. Each branch casts the target and the value to the types it
 * expects, then shows a sheet or dialog, starts an activity, navigates, or writes the pick into a
 * view model and calls the screen back. The only state is the two constructor fields. A value
 * whose runtime type does not fit the branch for its kind throws ClassCastException.
 */
package coach

import app.ui.sheet.EditActivityLogFragment
import app.foodlog.selectmeal.SelectMealFragment
import app.diet.util.AnalyticsTracker
import android.content.Intent
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.grocery.shopping.SearchFoodLauncher
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import dorlaVik.presenter.DietOverviewPresenter
import app.dispatch.DispatchRunnable
import app.diet.edit.ActivityLevelFragment as ActivityLevelEditFragment
import app.diet.edit.DietFastingDaysFragment
import app.diet.edit.DietTypeFragment
import app.diet.edit.DifficultyEditFragment
import app.diet.edit.DiseaseEditFragment
import app.diet.edit.HatedFoodsFragment as HatedFoodsEditFragment
import app.diet.edit.TargetEditFragment
import app.faq3.FaqQuestionsFragmentDirections
import app.foodlog.FoodLogAndFood
import app.foodlog.edit.EditFoodLogFragment
import jalnorex.JalnoRexBottomSheet
import app.diet.generate.FragmentOrderHolder
import io.reactivex.functions.Consumer
import app.diet.activitylevel.ActivityLevelFragment
import app.diet.activitylevel.DifficultyFragment
import app.diet.activitylevel.DiseaseFragment
import app.diet.activitylevel.DorlaVikFastingDaysFragment
import app.diet.activitylevel.DorlaVikTargetFragment
import app.diet.activitylevel.HatedFoodsFragment
import app.diet.activitylevel.TargetRetryListener
import home.members.HomeMembersFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainFragment
import ir.norrenix.diet.faq.data.remote.models.FaqsItem
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import ir.norrenix.diet.faq.view.questions.FaqQuestionsFragment
import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListFragment
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoActivity
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.FoodWithPackageFoodEntityId
import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaFragment
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.TargetViewModel
import ir.norrenix.diet.home.data.remote.models.members.HomeUser
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.dashboard.setting.view.meal.MealFragment
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.userName.view.TribuneUserNameFragment
import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListFragment
import ir.norrenix.diet.main.tribuneV2.search.view.GarleRenActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.blog.searchBlog.TribuneTag
import ir.norrenix.diet.network.models.dorlaVik.difficulty.Difficulty
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType
import foodlog.model.FoodLogMealCalorie
import app.foodedit.EditObnoLiaFoodSheet
import app.problems.ProblemsListFragmentDirections
import app.hilt.bottomsheet.QuickAddActivityLogEditDialog
import app.callbacks2.QuickAddFoodLogEditSheet
import reminder.VelveLinBottomSheet
import app.alterex.RemoveMemberBottomSheet
import blog.search.GarleRenTagsFragment
import app.ui.base.UnitRatioBottomSheet
import username.UsernameBottomSheet

/**
 * Shared consumer for many screens; [kind] is fixed by the constructor used and selects
 * which branch handles the consumed value for [target].
 */
class ActionDispatcher private constructor(val kind: Int, val target: Any) : Consumer<Any?> {

    /**
     * Each constructor ties one screen type to one kind number, which only has to match a branch
     * in accept(). The numbers are not declared in order; 23, for example, comes after 28, and 21
     * sits between 15 and 16.
     */
    constructor(fragment: CoachFragment) : this(0, fragment)

    constructor(fragment: SelectMealFragment) : this(5, fragment)

    constructor(bottomSheet: JalnoRexBottomSheet) : this(6, bottomSheet)

    constructor(bottomSheet: UsernameBottomSheet) : this(25, bottomSheet)

    constructor(activity: MealActivity) : this(1, activity)

    constructor(fragment: ExerciseDailyLogMainFragment) : this(2, fragment)

    constructor(fragment: FaqQuestionsFragment) : this(3, fragment)

    constructor(fragment: ProblemsListFragment) : this(4, fragment)

    constructor(activity: CreateZenveZoActivity) : this(7, activity)

    constructor(fragment: CreateObnoLiaFragment) : this(8, fragment)

    constructor(fragment: SearchFoodForKitchenShoppingFragment) : this(22, fragment)

    constructor(fragment: MealFragment) : this(24, fragment)

    constructor(fragment: TribuneUserNameFragment) : this(26, fragment)

    constructor(fragment: TribunePostLikedListFragment) : this(27, fragment)

    constructor(activity: GarleRenActivity) : this(28, activity)

    constructor(fragment: HomeMembersFragment) : this(23, fragment)

    constructor(fragment: ActivityLevelFragment) : this(9, fragment)

    constructor(fragment: DifficultyFragment) : this(10, fragment)

    constructor(fragment: DiseaseFragment) : this(11, fragment)

    constructor(fragment: DorlaVikFastingDaysFragment) : this(12, fragment)

    constructor(fragment: HatedFoodsFragment) : this(13, fragment)

    constructor(fragment: DorlaVikTargetFragment) : this(14, fragment)

    constructor(fragment: ActivityLevelEditFragment) : this(15, fragment)

    constructor(fragment: TargetEditFragment) : this(21, fragment)

    constructor(fragment: DietTypeFragment) : this(16, fragment)

    constructor(fragment: DifficultyEditFragment) : this(17, fragment)

    constructor(fragment: DiseaseEditFragment) : this(18, fragment)

    constructor(fragment: DietFastingDaysFragment) : this(19, fragment)

    constructor(fragment: HatedFoodsEditFragment) : this(20, fragment)

    constructor(fragment: GarleRenTagsFragment) : this(29, fragment)

    /**
     * Kinds 22, 25 and 26 move their work onto the UI thread with runOnUiThread. Every other
     * branch touches fragments, views and view models directly on the thread that calls accept().
     * A kind outside 0 to 28 reaches the else branch.
     */
    override fun accept(value: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as ExerciseDailyLogMainFragment
                val activityLog = value as ActivityLog
                // An activity log with no duration opens the quick-add dialog, and any log with a
                // duration opens the full edit dialog.
                if (activityLog.duration == null) {
                    val editDialog = QuickAddActivityLogEditDialog(activityLog)
                    // The tag is read before show, while this new dialog is not yet added, so
                    // Fragment.getTag() gives null and the dialog is added without a tag. The
                    // child fragment manager ties the dialog to this fragment.
                    editDialog.show(fragment.childFragmentManager, editDialog.tag)
                } else {
                    val editDialog = EditActivityLogFragment(activityLog)
                    editDialog.show(fragment.childFragmentManager, editDialog.tag)
                }
            }
            6 -> {
                val bottomSheet = target as JalnoRexBottomSheet
                val foodUnit = value as UnitId
                // With no listener set, the picked unit is dropped, but the sheet is still
                // dismissed.
                bottomSheet.listener?.onUnitPicked(foodUnit)
                bottomSheet.dismiss()
            }
            25 -> {
                val usernameBottomSheet = target as UsernameBottomSheet
                val username = value as String
                // If the sheet is no longer attached to an activity, activity is null and nothing
                // runs. DispatchRunnable carries both the sheet and the username to the UI thread.
                usernameBottomSheet.activity?.runOnUiThread(
                    DispatchRunnable(usernameBottomSheet, username)
                )
            }
            28 -> {
                val garleRenActivity = target as GarleRenActivity
                val query = value as String
                // getInstance may return null, and then the event is skipped while the search
                // still goes ahead.
                val analytics = AnalyticsTracker.getInstance(App.context)
                analytics?.logEvent("tribune_searched")
                // The query is stored before forwarding, so the activity keeps it even
                // when the tab fragment is null.
                garleRenActivity.query = query
                // Forward the query to the fragment of the visible tab; search() posts to the UI
                // thread itself.
                when (garleRenActivity.findViewById<ViewPager2>(R.id.viewPager).currentItem) {
                    // Page index 0 is users, 1 is hashtags and 2 is names. Any other index
                    // forwards nothing, and a tab fragment that is still null is skipped.
                    0 -> garleRenActivity.usersFragment?.search(query)
                    1 -> garleRenActivity.hashtagsFragment?.search(query)
                    2 -> garleRenActivity.nameFragment?.search(query)
                }
            }
            27 -> {
                val likedListFragment = target as TribunePostLikedListFragment
                val userSearch = value as UserSearch
                val intent = Intent(
                    likedListFragment.requireContext(),
                    TribuneUserProfileActivity::class.java
                )
                // The profile activity gets the user's id and user name under the keys "userId"
                // and "userName".
                intent.putExtra("userId", userSearch._id)
                intent.putExtra("userName", userSearch.userName)
                // Assigning flags replaces any flags already on the intent, leaving only
                // FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                likedListFragment.startActivity(intent)
            }
            26 -> {
                val userNameFragment = target as TribuneUserNameFragment
                val username = value as String
                // Same handoff as kind 25: no attached activity means no call, and otherwise
                // DispatchRunnable runs with the fragment and the username.
                userNameFragment.activity?.runOnUiThread(DispatchRunnable(userNameFragment, username))
            }
            24 -> {
                val mealFragment = target as MealFragment
                // The value is a pair of a reminder and its list position. The position goes
                // through Number, so an Int or a Long both work; for example, 3L becomes 3.
                val pair = value as Pair<*, *>
                val reminder = pair.first as VelveLinEntity
                val position = (pair.second as Number).toInt()
                val bottomSheet = VelveLinBottomSheet(reminder, position)
                bottomSheet.show(mealFragment.childFragmentManager, bottomSheet.tag)
            }
            22 -> {
                val fragment = target as SearchFoodForKitchenShoppingFragment
                val text = value as String
                // LiveData values are set on the main thread. A blank text goes back to the
                // most-used / selected list instead of searching.
                fragment.activity?.runOnUiThread {
                    val viewModel = fragment.viewModel
                    // errorMessage takes the text even when it is blank, so the view model always
                    // holds the latest input.
                    viewModel.errorMessage.value = text
                    if (text.isBlank()) {
                        // Only when a search is left: the list on show is not posted again (the field's
                        // first, empty text), as its observer re-attaches the same adapter, and the
                        // adapter's detach drops the listener its rows' picks go to.
                        if (viewModel.listMode.value == SearchFoodForKitchenShoppingViewModel.ListMode.SEARCH) viewModel.updateSelectionMode()
                    } else {
                        // The search runs in viewModelScope, so it is cancelled when the view
                        // model is cleared.
                        viewModel.viewModelScope.launch { SearchFoodLauncher(viewModel).run() }
                    }
                }
            }
            0 -> {
                val fragment = target as CoachFragment
                val mealInfo = value as FoodLogMealCalorie
                // Starts the meal screen for the tapped meal, taking the diet context from the
                // coach view model's current LiveData values.
                val intent = Intent(
                    fragment.requireContext(),
                    MealActivity::class.java
                )
                // Fallbacks when the LiveData has no value yet: hasDiet is false, isElviTia is
                // false, dietId is "-1", dayToStart is 0 and day is "-1".
                intent.putExtra(
                    "hasDiet",
                    fragment.coachViewModel.hasDiet.value ?: false
                )
                intent.putExtra(
                    "isElviTia",
                    fragment.coachViewModel.diet.value?.isElviTia ?: false
                )
                intent.putExtra(
                    "dietId",
                    fragment.coachViewModel.dietData.value?.id ?: "-1"
                )
                intent.putExtra(
                    "dayToStart",
                    fragment.coachViewModel.currentDayNumber.value ?: 0
                )
                intent.putExtra(
                    "day",
                    fragment.coachViewModel.diet.value?.day ?: "-1"
                )
                intent.putExtra("meal", mealInfo.meal)
                intent.putExtra("persianMeal", mealInfo.persianMeal)
                intent.putExtra("minCalorie", mealInfo.minCalorie)
                intent.putExtra("maxCalorie", mealInfo.maxCalorie)
                // date and userWeight have no fallback, so they are put as null when the date or
                // the weight log is missing.
                intent.putExtra(
                    "date",
                    fragment.coachViewModel.persianDate?.millis
                )
                intent.putExtra(
                    "userWeight",
                    fragment.coachViewModel.weightLog.value?.weight
                )
                val diet = fragment.coachViewModel.dietData.value
                // A diet counts as personal when there is no diet data, when its type is personal,
                // or when it has any fasting. For example, a non-personal type with fasting null
                // gives false, and the same type with fasting set gives true.
                val isPersonalDiet =
                    diet == null || diet.type?.isPersonal == true || diet.fasting != null
                intent.putExtra("isPersonalDiet", isPersonalDiet)
                intent.putExtra(
                    "dietIsFasting",
                    diet?.fasting != null
                )
                intent.putExtra(
                    "dietFastingType",
                    diet?.fasting?.type ?: ""
                )
                // With no diet type name, a fixed default name is sent.
                intent.putExtra(
                    "dietName",
                    diet?.type?.name ?: "رژیم شخصی سازی شده"
                )
                intent.putExtra(
                    "elviTiaSelectedCount",
                    fragment.coachViewModel.fulfilledDays.value ?: 0
                )
                // Going through activityResultLauncher2 makes the meal screen's result come back
                // to the callback the fragment registered for that launcher.
                fragment.activityResultLauncher2.launch(intent)
            }
            3 -> {
                val fragment = target as FaqQuestionsFragment
                val pair = value as Pair<*, *>
                // Only the first element of the pair is used. A null FAQ item builds no action, so
                // nothing navigates.
                val faqItem = pair.first as FaqsItem?
                val action = faqItem?.let {
                    FaqQuestionsFragmentDirections.ActionFaqQuestionsFragmentToFaqAnswerFragment(faqItem)
                }
                if (action != null) {
                    fragment.findNavController().navigate(action)
                }
            }
            4 -> {
                val fragment = target as ProblemsListFragment
                // A null ticket builds no action, and the list stays where it is.
                val problem = value as SuppotTicketsItem?
                val action = problem?.let {
                    ProblemsListFragmentDirections.DrataVikAction(problem)
                }
                if (action != null) {
                    fragment.findNavController().navigate(action)
                }
            }
            5 -> {
                val fragment = target as SelectMealFragment
                // The consumed value is ignored here. The flag is recomputed from the adapter, so
                // it is true exactly when at least one meal name is selected.
                fragment.viewModel.isSelected.value =
                    !fragment.adapter.getSelectedNames().isEmpty()
            }
            1 -> {
                val fragment = target as MealActivity
                val foodLogAndFood = value as FoodLogAndFood
                // A food log with no linked food is a quick-add entry. Both sheets receive the
                // diet name (for the change prompt of a predefined diet) and whether the diet is
                // personal (no prompt then).
                if (foodLogAndFood.food == null) {
                    // Both sheets read dietName and isPersonalDiet at the moment of the tap, so
                    // either may be null if the view model has not set them yet.
                    val editSheet = QuickAddFoodLogEditSheet(
                        foodLogAndFood,
                        fragment.viewModel.dietName.value,
                        fragment.viewModel.isPersonalDiet.value
                    )
                    editSheet.show(fragment.supportFragmentManager, editSheet.tag)
                } else {
                    val editFragment = EditFoodLogFragment(
                        foodLogAndFood,
                        fragment.viewModel.dietName.value,
                        fragment.viewModel.isPersonalDiet.value
                    )
                    editFragment.show(fragment.supportFragmentManager, editFragment.tag)
                }
            }
            9 -> {
                val fragment = target as ActivityLevelFragment
                val activityLevel = value as ActivityLevelViewModel
                // With a null view model, the pick is not stored, but the selection callback still
                // runs.
                fragment.viewModel?.activityLevel = activityLevel
                fragment.onActivityLevelSelected()
            }
            10 -> {
                val fragment = target as DifficultyFragment
                val difficulty = value as Difficulty
                fragment.viewModel?.difficulty = difficulty
                fragment.onDifficultySelected()
            }
            11 -> {
                val diseaseFragment = target as DiseaseFragment
                // The list is stored as it is, null included, and this branch triggers nothing
                // else.
                val diseases = value as List<Disease>?
                diseaseFragment.viewModel?.diseases = diseases
            }
            12 -> {
                val fastingDaysFragment = target as DorlaVikFastingDaysFragment
                val selectedDays = value as List<String>?
                fastingDaysFragment.dorlaVikOverviewViewModel?.fastingDays = selectedDays
                // Next is enabled only when the number of chosen days equals the diet type's
                // fasting count. That count defaults to 2 when the view model, diet type or
                // fasting is null. For example, with fasting 3, three days enable Next and two
                // disable it; an empty or null list always disables it.
                if (selectedDays.isNullOrEmpty() ||
                    selectedDays.size !=
                    (fastingDaysFragment.dorlaVikOverviewViewModel?.dietType?.fasting ?: 2)
                ) {
                    fastingDaysFragment.disableNextButton()
                } else {
                    fastingDaysFragment.enableNextButton()
                }
            }
            13 -> {
                val hatedFoodsFragment = target as HatedFoodsFragment
                val hatedFoods = value as List<HatedFoods>?
                hatedFoodsFragment.viewModel?.hatedFoods = hatedFoods
            }
            14 -> {
                val targetFragment = target as DorlaVikTargetFragment
                val targetValue = value as TargetViewModel
                targetFragment.viewModel?.target = targetValue
                // Difficulty only applies to weight gain or loss, so any other goal clears a
                // difficulty picked earlier.
                if (targetValue.goal != "weightGain" && targetValue.goal != "weightLoss") {
                    targetFragment.viewModel?.difficulty = null
                }
                // Order of the generate-diet steps for the chosen goal
                val stepOrder: List<Int>? = when (targetValue.goal) {
                    "weightGain", "weightLoss" -> listOf(4, 5, 6, 7, 8, 9, 10)
                    "pregnancy" -> listOf(2, 4, 5, 6, 7, 8, 10)
                    "weightFix" -> listOf(4, 5, 6, 7, 8, 10)
                    "breastfeeding" -> listOf(3, 4, 5, 6, 7, 8, 10)
                    else -> null
                }
                // When the diet type is "daily", step 12 goes first. For example, weightFix on a
                // daily diet gives [12, 4, 5, 6, 7, 8, 10].
                if (stepOrder != null) {
                    val orderList = stepOrder.toMutableList()
                    if (targetFragment.viewModel?.dietType?.type == "daily") {
                        orderList.add(0, 12)
                    }
                    Log.d("TAG", "setupItemClick: $orderList")
                    // The holder receives the step order together with a retry listener bound to
                    // this fragment.
                    FragmentOrderHolder.setOrder(
                        orderList,
                        TargetRetryListener(targetFragment)
                    )
                } else {
                    // An unknown goal sets no step order and shows a fixed error text. The target
                    // and the cleared difficulty have already been written above.
                    Toast.makeText(
                        targetFragment.requireContext(),
                        "خطا.لطفا دوباره تلاش کنید",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            16 -> {
                val fragment = target as DietTypeFragment
                val dietType = value as DietType
                // The fragment itself handles the chosen diet type.
                fragment.onDietTypeSelected(dietType)
            }
            17 -> {
                val difficultyEditFragment = target as DifficultyEditFragment
                val difficulty = value as Difficulty
                // In the edit screens, dorlaVikOverviewViewModel is non-null and is written
                // without a null check, unlike the nullable viewModel of the creation screens.
                difficultyEditFragment.dorlaVikOverviewViewModel.difficulty = difficulty
                difficultyEditFragment.onDifficultySelected()
            }
            18 -> {
                val diseaseEditFragment = target as DiseaseEditFragment
                val diseases = value as List<Disease>?
                diseaseEditFragment.dorlaVikOverviewViewModel.diseases = diseases
            }
            15 -> {
                val activityLevelEditFragment = target as ActivityLevelEditFragment
                val activityLevel = value as ActivityLevelViewModel
                activityLevelEditFragment.dorlaVikOverviewViewModel.activityLevel = activityLevel
                // A new activity level clears the stored difficulty before the screen is told
                // about the selection.
                activityLevelEditFragment.dorlaVikOverviewViewModel.difficulty = null
                activityLevelEditFragment.onActivityLevelSelected()
            }
            20 -> {
                val hatedFoodsEditFragment = target as HatedFoodsEditFragment
                val hatedFoods = value as List<HatedFoods>?
                hatedFoodsEditFragment.dorlaVikOverviewViewModel.hatedFoods = hatedFoods
            }
            21 -> {
                val targetEditFragment = target as TargetEditFragment
                val targetValue = value as TargetViewModel
                targetEditFragment.dorlaVikOverviewViewModel.target = targetValue
                // Editing the target always clears difficulty. Each start date survives only when
                // the goal is the one it belongs to, so switching from pregnancy to weightLoss
                // clears both dates.
                targetEditFragment.dorlaVikOverviewViewModel.difficulty = null
                if (targetValue.goal != "pregnancy") {
                    targetEditFragment.dorlaVikOverviewViewModel.pregnancyStartDate = null
                }
                if (targetValue.goal != "breastfeeding") {
                    targetEditFragment.dorlaVikOverviewViewModel.breastfeedingStartDate = null
                }
                val dietOverviewPresenter =
                    targetEditFragment.presenter as DietOverviewPresenter
                dietOverviewPresenter.saveOverview(targetEditFragment.dorlaVikOverviewViewModel)
            }
            19 -> {
                val dietFastingDaysFragment = target as DietFastingDaysFragment
                // Unlike kind 12, the list is cast as non-null, so a null value fails here. After
                // that, the same rule on the count of days drives the Next button.
                val selectedDays = value as List<String>
                dietFastingDaysFragment.viewModel?.fastingDays = selectedDays
                Log.d("TAG", "setupItemClick: ${selectedDays.size}")
                if (selectedDays.isNullOrEmpty() ||
                    selectedDays.size !=
                    (dietFastingDaysFragment.viewModel?.dietType?.fasting ?: 2)
                ) {
                    dietFastingDaysFragment.disableNextButton()
                } else {
                    dietFastingDaysFragment.enableNextButton()
                }
            }
            7 -> {
                val fragment = target as CreateZenveZoActivity
                val jalnoRex = value as FoodUnitRatioArray
                // The sheet gets the food's unit-ratio entry together with the unit ids the view
                // model already holds.
                val unitNames = fragment.viewModel.getUnitIds()
                val sheet = UnitRatioBottomSheet(jalnoRex, unitNames)
                sheet.show(fragment.supportFragmentManager, sheet.tag)
            }
            8 -> {
                val fragment = target as CreateObnoLiaFragment
                val foodData = value as FoodWithPackageFoodEntityId
                // The picked food and its package entity id go to the edit sheet, which is hosted
                // in this fragment's child manager.
                val editSheet = EditObnoLiaFoodSheet(foodData)
                editSheet.show(fragment.childFragmentManager, editSheet.tag)
            }
            23 -> {
                val homeMembersFragment = target as HomeMembersFragment
                val homeUser = value as HomeUser
                // The remove sheet opens only when the current user is the home's owner and the
                // tapped member is someone else; every other tap does nothing.
                if (homeMembersFragment.viewModel.currentUserId.value == homeMembersFragment.viewModel.ownerId.value &&
                    homeUser.user.id != homeMembersFragment.viewModel.currentUserId.value
                ) {
                    val homeId =
                        (homeMembersFragment.viewModel.homeDetailLiveData.value!!
                            as ResponseHomeDetail
                        ).home._id
                    val removeSheet = RemoveMemberBottomSheet(homeId, homeUser)
                    removeSheet.show(homeMembersFragment.childFragmentManager, removeSheet.tag)
                }
            }
            else -> {
                // The else branch is reached only by kind 29, the GarleRenTagsFragment
                // constructor. Any new constructor kind without its own branch lands here and
                // fails the cast.
                val fragment = target as GarleRenTagsFragment
                val tag = value as TribuneTag
                val analytics = AnalyticsTracker.getInstance(App.context)
                // The click is logged only when the tracker instance is available, and the tag
                // screen opens either way.
                analytics?.logEvent("tribune_search_result_clicked")
                val intent = Intent(
                    fragment.requireContext(),
                    TagPostsActivity::class.java
                )
                // Only the tag's title is passed, under the key "Tag", and the flags assignment
                // leaves just FLAG_ACTIVITY_NEW_TASK.
                intent.putExtra("Tag", tag.title)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                fragment.startActivity(intent)
            }
        }
    }
}
