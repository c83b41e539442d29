/*
 * Shows one diet meal and its food logs: onCreate copies the launch extras into the view model,
 * binds two RecyclerViews, observes the view model's LiveData and wires the header clicks. Sheet
 * and fragment callbacks end in view-model calls, each after an optional analytics event.
 * onCreate's order matters: the locale is set before super.onCreate and the layout, extras are
 * filled before updateElviTiaState, and loadDietDayMeal runs only after every observer is
 * registered. A package change also writes to resultIntent, so the caller sees refreshPlan when
 * this screen finishes. Tutorial overlays fall back to the add-food overlay, whose listener leads
 * on to the edit-food overlay.
 */
package ir.norrenix.diet.coach.view.mealDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.changepackage.callbacks.ChangePackageBottomSheet
import coach.ActionDispatcher
import app.databinding.ActivityMealDetailBinding
import app.dialog.ProgressDialog
import diet.meals.FoodAdapter
import adapters.FastingPresenter
import app.foodlog.edit.EditFoodLogFragment
import app.food.navigation.FoodFactsSheet
import app.food.navigation.MealFoodFactsSheet
import app.foodlog.FoodLogAndFood
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import ui.listeners.TextInputListener
import app.locale.LocaleHelper
import app.meal.ChangePackageTutorialListener
import app.meal.MealTutorialListener
import app.meal.FactAdapter
import app.meal.FoodLogAdapter
import app.meal.MealActivityCallback
import app.meal.MealBaseActivity
import app.meal.MealClickListener
import app.meal.MealActivityViewModels
import app.callbacks2.QuickAddFoodLogEditSheet
import transition.reveal.CircularRevealLayout
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import java.util.Locale

class MealActivity : MealBaseActivity(), FoodFactsSheet.FoodFactsListener,
    EditFoodLogFragment.FoodEditCallback, QuickAddFoodLogEditSheet.QuickAddEditListener,
    MealFoodFactsSheet.Listener
    , ChangePackageBottomSheet.OnChangePackageListener {

    // The tracker lookup may return null, in which case only the event is skipped; the log is
    // still removed through deleteFoodLog.
    override fun onFoodLogUpdated(log: FoodLogAndFood) {
        val aTracker = AnalyticsTracker.getInstance(App.context)
        aTracker?.logEvent("diary_food_log_deleted")
        viewModel.deleteFoodLog(log)
    }

    // The edited entry from EditFoodLogFragment is passed to updateFoodLog; the event is sent only
    // when a tracker instance exists.
    override fun onFoodEdited(food: FoodLogAndFood) {
        val aTracker = AnalyticsTracker.getInstance(App.context)
        aTracker?.logEvent("diary_food_log_edited")
        viewModel.updateFoodLog(food)
    }

    // Takes the same path as onFoodEdited, with the same event name and the same updateFoodLog
    // call.
    override fun onFoodLogAdded(log: FoodLogAndFood) {
        val aTracker = AnalyticsTracker.getInstance(App.context)
        aTracker?.logEvent("diary_food_log_edited")
        viewModel.updateFoodLog(log)
    }

    // The extra and RESULT_OK are set before the reload, so the caller gets refreshPlan even if
    // this screen closes right away. Because resultIntent is lazy and kept, repeated calls reuse
    // one Intent.
    override fun onPackageChanged() {
        resultIntent.putExtra("refreshPlan", true)
        setResult(RESULT_OK, resultIntent)
        viewModel.loadDietDayMeal()
    }

    // Nullable because onDestroy clears it; every later binding!! access would throw after that.
    var binding: ActivityMealDetailBinding? = null

    // The viewModels delegate scopes the view model to this activity, so it outlives configuration
    // changes.
    val viewModel by viewModels<MealActivityViewModel>()

    // Handler() with no argument binds to the looper of the thread that first reads this property.
    // onDestroy reads it, so it is created there if nothing used it before.
    val handler: Handler by lazy {
        Handler()
    }

    // One Intent is shared by every setResult call.
    val resultIntent: Intent by lazy {
        Intent()
    }




    override fun onCreate(savedInstanceState: Bundle?) {

        // The language and country come from a preferences file named after LocaleHelper. Missing
        // keys or null results fall back to fa and IR.
        val sharedPreference = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val language = sharedPreference.getString("Locale.Helper.Selected.Language","fa" )
        val country = sharedPreference.getString("Locale.Helper.Selected.Country","IR" )
        setLocale(Locale(language ?: "fa", country ?: "IR"))
        super.onCreate(savedInstanceState)
        // Setting lifecycleOwner lets LiveData expressions in the layout update the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meal)
        binding?.lifecycleOwner = this
        binding?.setMealActivityViewModel(viewModel)
        // If the intent has no extras bundle, each ?. call yields null, so values such as dietId
        // become null rather than their defaults.
        viewModel.apply {
            hasDiet.setValue(intent.extras?.getBoolean("hasDiet", false))
            elviTia.setValue(intent.extras?.getBoolean("isElviTia", false))
            isPersonalDiet.setValue(intent.extras?.getBoolean("isPersonalDiet", true))
            dayToStart.setValue(intent.extras?.getInt("dayToStart", 0))
            dietId.setValue(intent.extras?.getString("dietId", "-1"))
            dietName.setValue(intent.extras?.getString("dietName", "رژیم شخصی سازی شده"))
            dietDayIndex.setValue(intent.extras?.getString("day", "-1"))
            dietDayMeal.setValue(intent.extras?.getString("meal", "-1"))
            minCalorie.setValue(intent.extras?.getInt("minCalorie", 0))
            maxCalorie.setValue(intent.extras?.getInt("maxCalorie", 0))
            currentDate.setValue(intent.extras?.getLong("date", System.currentTimeMillis()))
            elviTiaCount.setValue(intent.extras?.getInt("elviTiaSelectedCount", 0))
            // The fallback weight is read from bentoMainPreferences, with 80f passed in, even when
            // the extra is present.
            userWeight.setValue(intent.extras?.getFloat("userWeight", bentoMainPreferences.getWeight(80f)))
            // Reads dietDayMeal set a few lines above. The default title is computed before
            // getString runs, whether or not the extra exists.
            persianMeal.setValue(intent.extras?.getString("persianMeal", DateUtils.getMealTitle(dietDayMeal.value!!)))
            dietFastingType.setValue(intent.extras?.getString("dietFastingType", ""))
            dietIsFasting.setValue(intent.extras?.getBoolean("dietIsFasting", false))
            // This runs after elviTia and elviTiaCount are filled, since it reads the values set
            // above.
            updateElviTiaState()
        }

        // Stored in a field so onDestroy can cancel it. Not cancelable, so the user cannot dismiss
        // it.
        loadingDialog = ProgressDialog(this).apply {
            setCancelable(false)
        }
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding!!.lunchList.layoutManager = manager
        // foodAdapter and mealLorleTraAdapter are lateinit; they must be assigned before this
        // point, or access throws UninitializedPropertyAccessException.
        binding!!.lunchList.adapter = foodAdapter
        // The subscription is kept in disposable so onDestroy can end it.
        disposable = foodAdapter.clicks.subscribe(ActionDispatcher(this))

        // A null elviTia is passed as false; maxCalorie is passed as it stands.
        mealLorleTraAdapter.setData(false, viewModel.maxCalorie.value, viewModel.elviTia.value ?: false)
        val manager2 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding!!.breakfastList.layoutManager = manager2
        binding!!.breakfastList.adapter = mealLorleTraAdapter

        // Each helper call hands back the view model, whose next LiveData is observed in turn
        var observed = MealActivityViewModels.observeViewModel(this, 3, viewModel.dietMeal, this)
        observed = MealActivityViewModels.observeViewModel(this, 7, observed.mealFoods, this)
        observed = MealActivityViewModels.observeViewModel(this, 8, observed.elviTia, this)
        observed = MealActivityViewModels.observeViewModel(this, 9, observed.mealPackage, this)
        observed = MealActivityViewModels.observeViewModel(this, 10, observed.foodLogs, this)
        observed = MealActivityViewModels.observeViewModel(this, 11, observed.isDone, this)
        observed = MealActivityViewModels.observeViewModel(this, 12, observed.mealLorleTra, this)
        observed = MealActivityViewModels.observeViewModel(this, 13, observed.removedFoodLogs, this)
        observed = MealActivityViewModels.observeViewModel(this, 14, observed.editedFoodLog, this)
        observed = MealActivityViewModels.observeViewModel(this, 15, observed.isLoading, this)
        observed = MealActivityViewModels.observeViewModel(this, 4, observed.showTutorial, this)
        observed = MealActivityViewModels.observeViewModel(this, 5, observed.consumedState, this)
        // dietIsFasting is observed directly with a MealActivityCallback, not through the helper,
        // and ends the chain.
        observed.dietIsFasting
            .observe(this, MealActivityCallback(this, 6))
        val aTracker = AnalyticsTracker.getInstance(App.context)
        aTracker?.logEvent("diary_meal_visited")

        // Each view gets its own MealClickListener bound to this activity with a different number.
        with(binding!!) {
            logoImage.setOnClickListener(MealClickListener(this@MealActivity, 0))
            includedToolbar.container.setOnClickListener(MealClickListener(this@MealActivity, 3))
            titleText.setOnClickListener(MealClickListener(this@MealActivity, 4))
            headerLayout.infoButton.setOnClickListener(MealClickListener(this@MealActivity, 5))
            headerLayout.editButton.setOnClickListener(MealClickListener(this@MealActivity, 6))
            sideMenu.cardView.setOnClickListener(MealClickListener(this@MealActivity, 7))
            summaryCard.cardMain.setOnClickListener(MealClickListener(this@MealActivity, 8))
            emptyState.card.setOnClickListener(MealClickListener(this@MealActivity, 9))
            headerLayout.titleView.setOnClickListener(MealClickListener(this@MealActivity, 10))
            headerLayout.actionButton.setOnClickListener(MealClickListener(this@MealActivity, 11))
            headerLayout.primaryButton.setOnClickListener(MealClickListener(this@MealActivity, 1))
            headerLayout.moreButton.setOnClickListener(MealClickListener(this@MealActivity, 2))
        }

        // Runs after all observers above are attached, so the loaded meal, foods and logs reach
        // them.
        viewModel.loadDietDayMeal()
    }

    // Adapters are detached first so the RecyclerViews release them. The dialog is cancelled, the
    // click subscription disposed, and every pending handler message removed (the null token
    // matches all). binding is cleared last because the lines before it dereference it.
    override fun onDestroy() {
        super.onDestroy()
        binding!!.breakfastList.adapter = null
        binding!!.lunchList.adapter = null
        loadingDialog?.cancel()
        loadingDialog = null
        disposable?.dispose()
        handler.removeCallbacksAndMessages(null)
        binding = null
    }

    var disposable: Disposable? = null
    var loadingDialog: ProgressDialog? = null
    lateinit var dietPackageFoodAdapter: FoodAdapter
    lateinit var foodAdapter: FoodLogAdapter
    lateinit var mealLorleTraAdapter: FactAdapter
    var mealTipsHelper: FastingPresenter? = null

    // Example: if dietMeal holds a model with status "consumed", or dietMeal is null, no package
    // overlay appears and the add-food overlay is shown instead. Otherwise the overlay anchors on
    // primaryButton and returns.
    fun showTutorialAddPackageFoods() {
        if (viewModel.dietMeal.value != null) {
            val model: DietMealModel? = viewModel.dietMeal.value
            if (model?.status != "consumed") {
                CircularRevealLayout(this, binding!!.headerLayout.primaryButton, null, "add_package_foods",
                    null, null, -1, 0, -1, -1, 1.0,
                    ContextCompat.getColor(applicationContext, R.color.intro_bg_color),
                    ContextCompat.getColor(applicationContext, R.color.white), 3,
                    R.layout.intro_package_add_foods, null, null, null, null, true, false, false, 2,
                    ChangePackageTutorialListener(this), 20, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
                ).show()
                return
            }
        }
        showAddFoodTutorial()
    }

    // Same rule as showTutorialAddPackageFoods, but anchored on actionButton with a different
    // layout and listener.
    fun showTutorialChangePackage() {
        if (viewModel.dietMeal.value != null) {
            val model: DietMealModel? = viewModel.dietMeal.value
            if (model?.status != "consumed") {
                CircularRevealLayout(this, binding!!.headerLayout.actionButton, null, "change_meal",
                    null, null, -1, 0, -1, -1, 1.0,
                    ContextCompat.getColor(applicationContext, R.color.intro_bg_color),
                    ContextCompat.getColor(applicationContext, R.color.white), 3,
                    R.layout.intro_change_package, null, null, null, null, true, false, false, 2,
                    MealTutorialListener(this), 90, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
                ).show()
                return
            }
        }
        showAddFoodTutorial()
    }

    // With no food logs (null or empty), nothing is shown and there is no fallback overlay.
    private fun showTutorialEditFood() {
        if (viewModel.foodLogs.value != null) {
            val collection = viewModel.foodLogs.value
            if (!collection.isNullOrEmpty()) {
                CircularRevealLayout(this, binding!!.dividerBottom, null, "editFood",
                    null, null, -1, 0, -1, -1, 1.0,
                    ContextCompat.getColor(applicationContext, R.color.intro_bg_color),
                    ContextCompat.getColor(applicationContext, R.color.white), 3,
                    R.layout.intro_edit_food, null, null, null, null, true, false, false, 2,
                    null, 90, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
                ).show()
            }
        }
    }

    // Always shown, anchored on the toolbar container. Both text callbacks go to
    // showTutorialEditFood, which shows nothing when no logs exist.
    fun showAddFoodTutorial() {
        CircularRevealLayout(this, binding!!.includedToolbar.container, null, "addFood",
            null, null, -1, 0, -1, -1, 1.0,
            ContextCompat.getColor(applicationContext, R.color.intro_bg_color),
            ContextCompat.getColor(applicationContext, R.color.white), 3,
            R.layout.intro_add_food, null, null, null, null, true, false, false, 2,
            object : TextInputListener {
                override fun onTextEntered(s: String?) {
                    showTutorialEditFood()
                }

                override fun onTextChanged(s: String?) {
                    showTutorialEditFood()
                }
            },
            90, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
        ).show()
    }

    // The launchers are registered during field initialization, before the activity starts, as
    // registerForActivityResult requires. Each passes a different number to MealActivityCallback.
    val mealResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        MealActivityCallback(this, 0))

    val foodResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        MealActivityCallback(this, 1))

    val editResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        MealActivityCallback(this, 2))

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    // Same path as onFoodLogUpdated: an optional deletion event, then deleteFoodLog.
    override fun onFoodDeleted(food: FoodLogAndFood) {
        val aTracker = AnalyticsTracker.getInstance(App.context)
        aTracker?.logEvent("diary_food_log_deleted")
        viewModel.deleteFoodLog(food)
    }
}
