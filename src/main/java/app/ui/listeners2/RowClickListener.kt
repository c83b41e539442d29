/*
 * Turns taps on many list rows, dialogs and fragments into the matching action, using one listener
 * type for all of them. Each public constructor stores a fixed kind code and two objects, and
 * onClick casts those objects back to their known types for that kind. Most row kinds read the
 * tapped item through the holder's current adapterPosition and push it into a stream or callback
 * on the adapter. The selection kinds first change state on the adapter or item, then call
 * notifyDataSetChanged, then emit. The other kinds open a dialog, a fragment, a bottom sheet or an
 * activity.
 */
package app.ui.listeners2

import adapters2.ActivityLevelAdapter
import adapters2.DifficultyAdapter
import adapters2.DiseaseAdapter
import adapters2.FastingDaysAdapter
import adapters2.HatedFoodsAdapter
import adapters2.TargetAdapter
import app.diet.util.AnalyticsTracker
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.dalratix.AverageFactAdapter
import app.dialog.ConfirmDialogListener
import app.dialog.CustomDialog
import app.difficulty.DifficultyDialog
import app.diet.edit.DietTypeDescriptionFragment
import app.diet.edit.DietTypeFragment
import app.exercise.ActivityLogAdapter
import faq.ui.FaqSubcategoryAdapter
import app.ui.faq.FaqAdapter
import app.jalrolor.FoodUnitRatioAdapter
import jalnorex.JalnoRexAdapter
import app.diet.generate.FragmentOrderHolder
import dorlaVik.DorlaVikDefaults
import app.grocery.adapter.FoodGroceryAdapter
import app.grocery.adapter.SelectableFoodAdapter
import ir.norrenix.diet.application.App
import ir.norrenix.diet.faq.data.remote.models.SubcategoriesItem
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import ir.norrenix.diet.main.dashboard.setting.view.weight.WeightFragment
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType
import java.util.Objects
import app.diet.members.MembersAdapter
import app.meal.FactAdapter
import app.meal.FoodLogAdapter
import dorlaVik.presenter.SyncObserver
import app.food.adapter.ZenveZoAdapter
import app.diet.activitylevel.DietTypeSelectLambda
import app.diet.activitylevel.DietTypeStepListener
import app.diet.activitylevel.PlanFragment
import talsalor.RecentAdapter
import app.garrifen.SelectMealModel
import reminder.TimePickerBottomSheet
import app.blog.reply.ReplyAdapter
import app.lambda.SearchFoodAdapter
import app.foodlog.selectmeal.SelectMealAdapter
import app.diet.shoppinglist.IngredientAdapter
import support.ticket.adapter.SupportTicketsAdapter

/**
 * Click listener shared by several rows and screens; [kind] selects which action runs
 * on [first] and [second].
 */
class RowClickListener private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    /**
     * Each public constructor fixes the kind code that onClick switches on. The argument order
     * (adapter first or holder/item first) differs from kind to kind and must match the casts in
     * the matching branch, or the click throws ClassCastException. Only kind 5 accepts a null
     * first value and only kind 16 a null second value.
     */
    constructor(first: VelneNexAdapter, second: VelneNexAdapter.MealViewHolder) : this(0, first, second)
    constructor(first: FoodLogAdapter.FoodViewHolder, second: FoodLogAdapter) : this(1, first, second)
    constructor(first: FactAdapter, second: FactAdapter.FactViewHolder) : this(2, first, second)
    constructor(first: ActivityLogAdapter.ActivityLogViewHolder, second: ActivityLogAdapter) : this(3, first, second)
    constructor(first: RecentAdapter.ExerciseViewHolder, second: RecentAdapter) : this(4, first, second)
    constructor(first: SubcategoriesItem?, second: FaqSubcategoryAdapter) : this(5, first, second)
    constructor(first: FaqAdapter, second: FaqAdapter.FaqViewHolder) : this(6, first, second)
    constructor(first: SupportTicketsAdapter, second: SuppotTicketsItem) : this(7, first, second)
    constructor(first: SearchFoodAdapter.SearchFoodViewHolder, second: SearchFoodAdapter) : this(8, first, second)
    constructor(first: SelectMealAdapter, second: SelectMealAdapter.MealViewHolder) : this(9, first, second)
    constructor(first: JalnoRexAdapter.UnitViewHolder, second: JalnoRexAdapter) : this(10, first, second)
    constructor(first: FoodUnitRatioAdapter.JalroLorViewHolder, second: FoodUnitRatioAdapter) : this(11, first, second)
    constructor(first: ZenveZoAdapter.ZenveZoViewHolder, second: ZenveZoAdapter) : this(12, first, second)
    constructor(first: DifficultyDialog, second: ConfirmDialogListener) : this(13, first, second)
    constructor(first: PlanFragment, second: DietType) : this(14, first, second)
    constructor(first: DietTypeDescriptionFragment, second: DietType) : this(15, first, second)
    constructor(first: DietTypeFragment, second: DietType?) : this(16, first, second)
    constructor(first: ActivityLevelAdapter, second: ActivityLevelAdapter.ActivityLevelViewHolder) : this(17, first, second)
    constructor(first: DifficultyAdapter, second: DifficultyAdapter.DifficultyViewHolder) : this(18, first, second)
    constructor(first: DiseaseAdapter, second: DiseaseAdapter.DiseaseViewHolder) : this(19, first, second)
    constructor(first: FastingDaysAdapter, second: FastingDaysAdapter.FastingDaysViewHolder) : this(20, first, second)
    constructor(first: HatedFoodsAdapter, second: HatedFoodsAdapter.HatedFoodsViewHolder) : this(21, first, second)
    constructor(first: TargetAdapter, second: TargetAdapter.TargetViewHolder) : this(22, first, second)
    constructor(first: FoodGroceryAdapter, second: FoodGrocery) : this(23, first, second)
    constructor(first: SelectableFoodAdapter, second: FoodGrocery) : this(24, first, second)
    constructor(first: IngredientAdapter, second: ShoppingItemWithFood) : this(25, first, second)
    constructor(first: MembersAdapter, second: MembersAdapter.MemberViewHolder) : this(26, first, second)
    constructor(first: WeightReminderEntity, second: WeightFragment) : this(27, first, second)
    constructor(first: AverageFactAdapter, second: AverageFactAdapter.FactViewHolder) : this(28, first, second)
    constructor(first: ReplyAdapter, second: ReplyComment) : this(29, first, second)

    /**
     * The view argument is never read; the action depends only on kind and on the two objects
     * captured at construction.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val velneNexAdapter = first as VelneNexAdapter
                val mealViewHolder = second as VelneNexAdapter.MealViewHolder
                // The item is looked up at click time through adapterPosition, so it follows moves
                // and inserts made after the listener was attached.
                velneNexAdapter.subject.onNext(velneNexAdapter.items[mealViewHolder.adapterPosition])
            }
            1 -> {
                val foodViewHolder = first as FoodLogAdapter.FoodViewHolder
                val foodsAdapter = second as FoodLogAdapter
                // The bounds check drops taps on holders with no valid position. For example,
                // RecyclerView reports -1 for a holder not bound to a position, which fails the
                // first test, and a position of 5 with only 5 items fails the second, so nothing
                // is emitted.
                if (foodViewHolder.adapterPosition >= 0 && foodViewHolder.adapterPosition < foodsAdapter.items.size)
                    foodsAdapter.clickSubject.onNext(foodsAdapter.items[foodViewHolder.adapterPosition])
            }
            2 -> {
                val factAdapter = first as FactAdapter
                val factViewHolder = second as FactAdapter.FactViewHolder
                factAdapter.factSubject.onNext(factAdapter.items[factViewHolder.adapterPosition])
            }
            3 -> {
                val activityLogViewHolder = first as ActivityLogAdapter.ActivityLogViewHolder
                val activityLogAdapter = second as ActivityLogAdapter
                // Indexes below zero or at or past items.size are ignored.
                if (activityLogViewHolder.adapterPosition >= 0 && activityLogViewHolder.adapterPosition < activityLogAdapter.items.size)
                    activityLogAdapter.clickSubject.onNext(activityLogAdapter.items[activityLogViewHolder.adapterPosition])
            }
            4 -> {
                val exerciseViewHolder = first as RecentAdapter.ExerciseViewHolder
                val recentAdapter = second as RecentAdapter
                if (exerciseViewHolder.adapterPosition >= 0 && exerciseViewHolder.adapterPosition < recentAdapter.items.size) {
                    // Rows without an exercise emit nothing; otherwise the exercise is paired with
                    // true.
                    recentAdapter.items[exerciseViewHolder.adapterPosition].exercise?.let {
                        recentAdapter.exerciseClicks.onNext(it to true)
                    }
                }
            }
            5 -> {
                val subcategory = first as SubcategoriesItem?
                val subcategoryAdapter = second as FaqSubcategoryAdapter
                // Nothing happens if the captured subcategory or the adapter's listener is null.
                subcategory?.let { subcategoryAdapter.listener?.onSubcategoryClick(it) }
            }
            6 -> {
                val faqAdapter = first as FaqAdapter
                val faqViewHolder = second as FaqAdapter.FaqViewHolder
                // Emits a pair of the item and its position; if items is null the pair's first
                // value is null but the position is still sent.
                faqAdapter.clicks.onNext(faqAdapter.items?.get(faqViewHolder.adapterPosition) to faqViewHolder.adapterPosition)
            }
            7 -> {
                val ticketsAdapter = first as SupportTicketsAdapter
                val ticket = second as SuppotTicketsItem
                // The ticket is the one captured when the listener was made, not looked up by
                // position, so it is emitted as bound.
                ticketsAdapter.ticketsSource.onNext(ticket)
            }
            8 -> {
                val searchFoodViewHolder = first as SearchFoodAdapter.SearchFoodViewHolder
                val searchFoodAdapter = second as SearchFoodAdapter
                if (searchFoodViewHolder.adapterPosition >= 0 && searchFoodViewHolder.adapterPosition < searchFoodAdapter.items.size) {
                    // Both searchFood and its id must be non-null; only the id, paired with true,
                    // is emitted.
                    val searchFood = searchFoodAdapter.items[searchFoodViewHolder.adapterPosition].searchFood
                    searchFood?.let {
                        it.id?.let { id -> searchFoodAdapter.foodNameSelections.onNext(id to true) }
                    }
                }
            }
            9 -> {
                val selectMealAdapter = first as SelectMealAdapter
                val mealViewHolder = second as SelectMealAdapter.MealViewHolder
                // The cast throws if the row's item is not a SelectMealModel.
                val selectMealModel = selectMealAdapter.items[mealViewHolder.adapterPosition] as SelectMealModel
                // A tap on the row ticks or unticks its box (the box itself takes no taps).
                mealViewHolder.binding.checkBox.toggle()
                // The model copies the box's state after the toggle, so model and view agree;
                // selectionSubject sends only true as a change signal, and subscribers must read
                // the items themselves.
                selectMealModel.isChecked = mealViewHolder.binding.checkBox.isChecked
                selectMealAdapter.selectionSubject.onNext(true)
            }
            10 -> {
                val unitViewHolder = first as JalnoRexAdapter.UnitViewHolder
                val jalnoRexAdapter = second as JalnoRexAdapter
                // Same bounds rule as kind 1, checked against the units list instead of items.
                if (unitViewHolder.adapterPosition >= 0 && unitViewHolder.adapterPosition < jalnoRexAdapter.units.size) {
                    jalnoRexAdapter.clickRelay.onNext(jalnoRexAdapter.units[unitViewHolder.adapterPosition])
                }
            }
            11 -> {
                val jalroLorViewHolder = first as FoodUnitRatioAdapter.JalroLorViewHolder
                val foodUnitRatioAdapter = second as FoodUnitRatioAdapter
                // Emits the tapped unit through mutableUnits, after the same range check against
                // units.
                if (jalroLorViewHolder.adapterPosition >= 0 && jalroLorViewHolder.adapterPosition < foodUnitRatioAdapter.units.size) {
                    foodUnitRatioAdapter.mutableUnits.onNext(foodUnitRatioAdapter.units[jalroLorViewHolder.adapterPosition])
                }
            }
            12 -> {
                val zenveZoViewHolder = first as ZenveZoAdapter.ZenveZoViewHolder
                val zenveZoAdapter = second as ZenveZoAdapter
                if (zenveZoViewHolder.adapterPosition >= 0 && zenveZoViewHolder.adapterPosition < zenveZoAdapter.items.size) {
                    // Same bounds rule as kind 1; the tapped item goes to clickSubject.
                    zenveZoAdapter.clickSubject.onNext(zenveZoAdapter.items[zenveZoViewHolder.adapterPosition])
                }
            }
            13 -> {
                val difficultyDialog = first as DifficultyDialog
                val confirmListener = second as ConfirmDialogListener
                // onPositive runs before the dialog is dismissed.
                confirmListener.onPositive()
                difficultyDialog.dismiss()
            }
            14 -> {
                val planFragment = first as PlanFragment
                val dietType = second as DietType
                val tracker =
                    AnalyticsTracker.getInstance(App.context)
                // The event is logged before any branch, so every tap logs it, even when a confirm
                // dialog is shown; if getInstance returns null, the log step is skipped.
                tracker?.logEvent("plan_get_diet_started")
                // Only true shows the dialog; false and null both go to the else branch. The
                // dialog's answers are handled by DietTypeStepListener, which receives the
                // fragment.
                if (planFragment.dataLoaded == true) {
                    CustomDialog(
                        planFragment.requireActivity(),
                        DietTypeStepListener(planFragment),
                        "",
                        "آیا می\u200cخواهید برنامه غذایی خود را پیش از موعد به پایان برسانید؟",
                        "بله",
                        "خیر"
                    ).show()
                } else {
                    // Personal diet types and types with a non-null type both open the diet type
                    // fragment directly; only non-personal types with a null type go through
                    // FragmentOrderHolder.
                    if (dietType.isPersonal) {
                        planFragment.openDietTypeFragment(dietType)
                    } else if (dietType.type == null) {
                        // Stores the list 4, 5, 10 together with a DietTypeSelectLambda that holds
                        // the fragment and the chosen diet type, instead of opening a fragment
                        // here.
                        FragmentOrderHolder.setOrder(
                            arrayListOf(4, 5, 10),
                            DietTypeSelectLambda(
                                planFragment,
                                dietType
                            )
                        )
                    } else {
                        planFragment.openDietTypeFragment(dietType)
                    }
                }
            }
            15 -> {
                val descriptionFragment = first as DietTypeDescriptionFragment
                val dietType = second as DietType
                // The safe call skips the assignment when there is no view model.
                descriptionFragment.dorlaVikViewModel?.dietType = dietType
                val presenter = descriptionFragment.presenter
                // Throws if dorlaVikViewModel is null, even though the assignment above skips
                // silently in that case, so no request is built without a view model.
                val viewModel = descriptionFragment.dorlaVikViewModel!!
                // the overview is stored with the new diet type, then the presenter's observer runs
                val overviewRequest = presenter.interactor.insertDietOverview(viewModel).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // Work is subscribed on the io scheduler and results are observed on the Android
                // main thread, so SyncObserver handles them on the UI thread.
                val mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                // The observer wraps the fragment's presenter, so results go back to that
                // presenter.
                val observer = SyncObserver(presenter)
                Objects.requireNonNull(observer, "observer is null")
                // A NullPointerException is rethrown unchanged. Any other throwable is passed to
                // io.reactivex.exceptions.Exceptions.f and then rethrown as a NullPointerException with the original as its
                // cause, so this call only ever throws NullPointerException.
                try {
                    overviewRequest.observeOn(mainThread).subscribe(observer)
                } catch (npe: NullPointerException) {
                    throw npe
                } catch (throwable: Throwable) {
                    // throwIfFatal rethrows fatal JVM errors itself, so those do not reach the
                    // wrapping below.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(throwable)
                    val failure = NullPointerException("subscribeActual failed")
                    failure.initCause(throwable)
                    throw failure
                }
            }
            16 -> {
                val dietTypeFragment = first as DietTypeFragment
                // A null diet type falls back to DorlaVikDefaults.createDietType(), so
                // openDietTypeDetail never receives null.
                val dietType = second as DietType? ?: DorlaVikDefaults.createDietType()
                // The dietType reaching this call is never null.
                dietTypeFragment.openDietTypeDetail(dietType)
            }
            17 -> {
                val activityLevelAdapter = first as ActivityLevelAdapter
                val activityLevelViewHolder = second as ActivityLevelAdapter.ActivityLevelViewHolder
                // selectedId is set before a.b() and before the emission, so both run after the
                // new selection is stored.
                // The position is read once: after notifyDataSetChanged the holder reports no position.
                val item = activityLevelAdapter.items[activityLevelViewHolder.adapterPosition]
                activityLevelAdapter.selectedId = item.id
                activityLevelAdapter.notifyDataSetChanged()
                activityLevelAdapter.subject.onNext(item)
            }
            18 -> {
                val difficultyAdapter = first as DifficultyAdapter
                val difficultyViewHolder = second as DifficultyAdapter.DifficultyViewHolder
                val item = difficultyAdapter.items[difficultyViewHolder.adapterPosition]
                // The chosen difficulty is stored before notifyDataSetChanged, so rebound rows can
                // read the new selection; then the item is emitted.
                difficultyAdapter.selectedDifficulty = item.difficulty
                difficultyAdapter.notifyDataSetChanged()
                difficultyAdapter.subject.onNext(item)
            }
            19 -> {
                val diseaseAdapter = first as DiseaseAdapter
                val diseaseViewHolder = second as DiseaseAdapter.DiseaseViewHolder
                val disease = diseaseAdapter.items[diseaseViewHolder.adapterPosition]
                // A null isSelected counts as not selected. Example: null becomes true, true
                // becomes false, false becomes true.
                val selected = if (diseaseAdapter.items[diseaseViewHolder.adapterPosition].isSelected != null)
                    !diseaseAdapter.items[diseaseViewHolder.adapterPosition].isSelected!!
                else
                    true
                disease.isSelected = selected
                diseaseAdapter.notifyDataSetChanged()
                // Emits every item whose isSelected is true, not only the tapped one, so
                // subscribers get the whole current selection.
                diseaseAdapter.mutableItems.onNext(diseaseAdapter.items.filter {
                    it.isSelected != null && it.isSelected!!
                })
            }
            20 -> {
                val fastingDaysAdapter = first as FastingDaysAdapter
                val fastingDaysViewHolder = second as FastingDaysAdapter.FastingDaysViewHolder
                val isSelected = fastingDaysAdapter.items[fastingDaysViewHolder.adapterPosition].isSelected
                var selectedIds = fastingDaysAdapter.selectedIds
                // A tap on an unselected day is refused once the selected count reaches
                // columnCount. With columnCount 3 and 3 ids selected, tapping a new day shows a
                // short toast and changes nothing; tapping a selected day still unselects it.
                if (selectedIds.size >= fastingDaysAdapter.columnCount && !isSelected) {
                    Toast.makeText(
                        fastingDaysAdapter.context,
                        "حداکثر ${fastingDaysAdapter.columnCount} میتوانید انتخاب کنید",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    fastingDaysAdapter.items[fastingDaysViewHolder.adapterPosition].isSelected =
                        !fastingDaysAdapter.items[fastingDaysViewHolder.adapterPosition].isSelected
                    fastingDaysAdapter.notifyDataSetChanged()
                    // selectedIds is read again after the toggle, and that second value is what
                    // gets emitted.
                    selectedIds = fastingDaysAdapter.selectedIds
                    fastingDaysAdapter.selectedNames.onNext(selectedIds)
                }
            }
            21 -> {
                val hatedFoodsAdapter = first as HatedFoodsAdapter
                val hatedFoodsViewHolder = second as HatedFoodsAdapter.HatedFoodsViewHolder
                // A null isSelected is first set to false, so the toggle below turns it to true
                // and the non-null assertion cannot fail.
                if (hatedFoodsAdapter.items[hatedFoodsViewHolder.adapterPosition].isSelected == null)
                    hatedFoodsAdapter.items[hatedFoodsViewHolder.adapterPosition].isSelected = false

                hatedFoodsAdapter.items[hatedFoodsViewHolder.adapterPosition].isSelected =
                    !hatedFoodsAdapter.items[hatedFoodsViewHolder.adapterPosition].isSelected!!
                hatedFoodsAdapter.notifyDataSetChanged()
                // As with diseases, the emission is the full list of selected items.
                hatedFoodsAdapter.mutableItems.onNext(hatedFoodsAdapter.items.filter {
                    it.isSelected != null && it.isSelected!!
                })
            }
            22 -> {
                val targetAdapter = first as TargetAdapter
                val targetViewHolder = second as TargetAdapter.TargetViewHolder
                try {
                    // Any exception in these steps, such as an out-of-range position, is caught
                    // and ignored, so the tap then does nothing more. Steps that ran before the
                    // exception are not undone.
                    targetAdapter.selectedId = targetAdapter.items[targetViewHolder.adapterPosition].id
                    targetAdapter.notifyDataSetChanged()
                    targetAdapter.mutableTargets.onNext(targetAdapter.items[targetViewHolder.adapterPosition])
                } catch (e: Exception) {

                }
            }
            23 -> {
                val foodGroceryAdapter = first as FoodGroceryAdapter
                val foodGrocery = second as FoodGrocery
                // The grocery item captured at construction is passed on; without a listener the
                // tap does nothing.
                foodGroceryAdapter.listener?.onItemDetailsClick(foodGrocery)
            }
            24 -> {
                val selectableFoodAdapter = first as SelectableFoodAdapter
                val foodGrocery = second as FoodGrocery
                // Same as kind 23, for the selectable list's listener.
                selectableFoodAdapter.listener?.onItemDetailsClick(foodGrocery)
            }
            25 -> {
                val ingredientAdapter = first as IngredientAdapter
                val shoppingItem = second as ShoppingItemWithFood
                // The shopping item captured at construction goes to the listener, if one is set.
                ingredientAdapter.listener?.onItemClicked(shoppingItem)
            }
            26 -> {
                val membersAdapter = first as MembersAdapter
                val memberViewHolder = second as MembersAdapter.MemberViewHolder
                // Reads from members, not items, at the holder's current position and emits
                // through clickRelay.
                membersAdapter.clickRelay.onNext(membersAdapter.members[memberViewHolder.adapterPosition])
            }
            27 -> {
                val weightReminder = first as WeightReminderEntity
                val weightFragment = second as WeightFragment
                // The bottom sheet gets the reminder captured at construction and is shown on the
                // fragment's child fragment manager.
                val picker = TimePickerBottomSheet(weightReminder)
                picker.show(weightFragment.childFragmentManager, picker.tag)
            }
            28 -> {
                val averageFactAdapter = first as AverageFactAdapter
                val factViewHolder = second as AverageFactAdapter.FactViewHolder
                // Reads from facts at the holder's position and emits through factSubject.
                averageFactAdapter.factSubject.onNext(averageFactAdapter.facts[factViewHolder.adapterPosition])
            }
            else -> {
                // The public constructors only create kinds 0 to 29, so only kind 29 reaches this
                // branch.
                val replyAdapter = first as ReplyAdapter
                val replyComment = second as ReplyComment
                // If the adapter has no context, no activity starts. Both extras come from the
                // comment's user and are null when the user is null.
                replyAdapter.context?.startActivity(
                    Intent(
                        replyAdapter.context,
                        TribuneUserProfileActivity::class.java
                    )
                        .putExtra("userId", replyComment.user?._id)
                        .putExtra("userName", replyComment.user?.userName)
                )
            }
        }
    }
}
