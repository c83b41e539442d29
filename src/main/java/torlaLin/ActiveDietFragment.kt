/*
 * Shows one day of the active diet as a recycler of meals with summary and meal headers, all
 * driven by TorlaLinViewModel. Views are inflated through data binding. onViewCreated then wires
 * the meal adapter's seven event streams to ActiveDietObserver, and fourteen view-model LiveData
 * streams plus the shared shareEnabled stream to ActiveDietResultHandler, each tagged with its own
 * integer. Callbacks from the start-day, fasting-time and package sheets reload diet data through
 * the view model. Adapter subscriptions are disposed in onDestroyView, while the binding, dialogs
 * and refresh timer are released in onDetach.
 */
package torlaLin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActiveDietBinding
import app.dialog.ProgressDialog
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.plan.view.PlanFragmentShareViewModel
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import adapters.DisposableGroup
import diet.meals.DietMealAdapter
import fasting.hourly.ChangeHourlyFastingTimeFragment
import app.food.navigation.MealFoodFactsSheet
import app.changepackage.callbacks.ChangePackageBottomSheet
import diet.usecase.ChangeDietStartDayUseCase
import app.diet.util.AnalyticsTracker

class ActiveDietFragment : TorlaLinHiltFragment(), ChangeDietStartDaySheet.DayPickListener, ChangeHourlyFastingTimeFragment.FastingTimeListener, MealFoodFactsSheet.Listener, ChangePackageBottomSheet.OnChangePackageListener {

    companion object {
        val DEFAULT_FLAG = 0


    }

    /**
     * Non-null only between onCreateView and onDetach, so the !! uses in onViewCreated rely on
     * onCreateView having run first.
     */
    var binding: ActiveDietBinding? = null
    var loadingDialog: ProgressDialog? = null
    var refreshHandle: DisposableGroup? = null

    /**
     * Each subscription below is assigned in onViewCreated from one adapter stream and disposed in
     * onDestroyView, so a recreated view does not stack a second subscription on the same stream.
     */
    var mealSubscription: Disposable? = null
    var daySubscription: Disposable? = null
    var breakfastSubscription: Disposable? = null
    var lunchSubscription: Disposable? = null
    var dinnerSubscription: Disposable? = null
    var snackSubscription: Disposable? = null
    var stateSubscription: Disposable? = null

    /**
     * Must be assigned before onViewCreated reads it; reading a lateinit property first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DietMealAdapter

    /**
     * Kept so that onStartDayChanged can make the sheet non-cancelable while the start-day request
     * runs.
     */
    var dayPickerDialog: ChangeDietStartDaySheet? = null

    val viewModel by viewModels<TorlaLinViewModel>()
    val shareViewModel by activityViewModels<PlanFragmentShareViewModel>()
    /**
     * Reloads the whole diet once a fasting time is chosen, not just the current day.
     */
    override fun onTimeSelected() {
        viewModel.loadDietData()
    }

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the fragment is started; each one passes a different integer (1, 2, 3) to the
     * shared handler class.
     */
    val dietChangeLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActiveDietResultHandler(this, 1))

    val mealChangeLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActiveDietResultHandler(this, 2))

    val mealLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActiveDietResultHandler(this, 3))

    override fun onPackageChanged() {
        AnalyticsTracker
            .getInstance(App.context)
            ?.logEvent("plan_package_changed")
        // Loading is raised before the request; the !! throws if no navigator day has been set
        // yet.
        viewModel.isLoading.setValue(true)
        viewModel.loadDietDay(viewModel._navigatorDay.value!!)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<ActiveDietBinding>(inflater, R.layout.fragment_active_diet, container, false)
        // A lifecycle owner is needed for LiveData expressions in the layout to update the views.
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        refreshHandle?.apply {
            timerDisposable?.dispose()
            timerDisposable = null
        }

        refreshHandle = null
        mealSubscription?.dispose()
        breakfastSubscription?.dispose()
        lunchSubscription?.dispose()
        snackSubscription?.dispose()
        stateSubscription?.dispose()
        snackSubscription = null
        stateSubscription = null
        dayPickerDialog = null
        // Shimmers are stopped and the dialog cancelled before binding is nulled, since the safe
        // calls would skip them afterwards.
        binding?.shimmerSecond?.stopShimmer()
        binding?.shimmerFirst?.stopShimmer()
        loadingDialog?.cancel()
        loadingDialog = null
        binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(getContext())

        binding!!.mealsRecycler.layoutManager = layoutManager
        binding!!.mealsRecycler.adapter = adapter



        // Tags 0 to 6 are distinct, so one observer class can serve all seven adapter streams.
        mealSubscription = adapter.mealClickObservable.subscribe(ActiveDietObserver(this, 0))
        breakfastSubscription = adapter.secondActionObservable.subscribe(ActiveDietObserver(this, 1))
        lunchSubscription = adapter.thirdActionObservable.subscribe(ActiveDietObserver(this, 2))
        snackSubscription = adapter.buttonClickObservable.subscribe(ActiveDietObserver(this, 3))
        dinnerSubscription = adapter.rowClickObservable.subscribe(ActiveDietObserver(this, 4))
        daySubscription = adapter.firstActionObservable.subscribe(ActiveDietObserver(this, 5))
        stateSubscription = adapter.foodPairObservable.subscribe(ActiveDietObserver(this, 6))

        // Observed with viewLifecycleOwner so these observers are removed with the view and not
        // duplicated when the view is recreated.
        viewModel.dietDay.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 4))
        viewModel.fastingDiet.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 9))
        viewModel._navigatorDay.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 10))
        viewModel.mealsErrorText.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 11))
        viewModel.isDayLoaded.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 12))
        viewModel.sheetError.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 13))
        viewModel.startDayChanged.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 14))
        viewModel.isDietLoaded.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 15))
        viewModel.selectedMeal.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 16))
        viewModel.isProgressVisible.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 17))
        viewModel.dayErrorMessage.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 5))
        viewModel.isMealUpdated.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 6))
        viewModel.isLoading.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 7))
        viewModel.isFoodsLoading.observe(viewLifecycleOwner, ActiveDietResultHandler(this, 8))

        // Made non-cancelable so the user cannot dismiss it while a request runs.
        loadingDialog = ProgressDialog(requireActivity())
        loadingDialog?.setCancelable(false)
        binding!!.rootLayout.setOnClickListener(IndexedClickListener(this,0))
        // DEFAULT_FLAG is 0, a tag no other ActiveDietResultHandler here uses.
        shareViewModel.shareEnabled.observe(viewLifecycleOwner, ActiveDietResultHandler(this,DEFAULT_FLAG))
        binding!!.summaryInclude.rootLayout.setOnClickListener(IndexedClickListener(this,1))
        binding!!.mealsInclude.rightContainer.setOnClickListener(IndexedClickListener(this,2))
        binding!!.mealsInclude.leftContainer.setOnClickListener(IndexedClickListener(this,3))

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mealSubscription?.dispose()
        breakfastSubscription?.dispose()
        daySubscription?.dispose()
        snackSubscription?.dispose()
        dinnerSubscription?.dispose()
        lunchSubscription?.dispose()
        stateSubscription?.dispose()

        mealSubscription = null
        daySubscription = null
        breakfastSubscription = null
        lunchSubscription = null
        dinnerSubscription = null
        snackSubscription = null
        stateSubscription = null


    }

    override fun onStartDayChanged(dietData: Data, startDay: Int) {
        // Locks the picker sheet so it cannot be dismissed mid-request.
        dayPickerDialog?.setCancelable(false)
        val model = viewModel
        // Runs the start-day use case with success, message and finish callbacks; the !! throws if
        // no diet is loaded. For example, startDay 3 sends the current diet id together with 3.
        model.changeDietStartDayUseCase.execute(OnDietStartDayChanged(
            model), OnResponseShowMessage(model), OnStartDayRequestFinished, ChangeDietStartDayUseCase.Params(model.dietData.value?.id!!, startDay))
    }

}
