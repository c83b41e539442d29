/*
 * Shows one step of a multi-step diet setup flow, in which the user picks an activity level from a
 * list. onViewCreated wires the list adapter and its click stream, then asks the presenter for the
 * overview view model. showOverview stores that model and loads the levels, and showActivityLevels
 * fills the list and restores any earlier choice. onRetry either asks the presenter for a
 * difficulty check (personal diets) or moves on. showDifficulty and showError then either navigate
 * or show a dialog. The toolbar step and the next fragment are both derived from the back stack
 * depth, minus one skipped step for personal or fasting diets.
 */
package app.diet.activitylevel

import adapters2.ActivityLevelAdapter
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.dialog.ConfirmDialogListener
import app.difficulty.DifficultyDialog
import app.diet.generate.FragmentOrderHolder
import app.diet.util.ResultListener
import app.dorlavik.callbacks.ActivityLevelCallback
import app.prefs.UserPreferences
import coach.ActionDispatcher
import coach.DispatchingClickListener
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import dorlaVik.DorlaVikDefaults
import dorlaVik.presenter.DorlaVikOverviewPresenter
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class ActivityLevelFragment() : ComponentBoundFragment<ActivityLevelCallback, DorlaVikOverviewPresenter>(), ActivityLevelCallback {

    var stepListener: ResultListener? = null

    /**
     * Hides the submit button, then replaces the content with the fragment at index
     * backStackEntryCount minus skippedSteps. For example, with 3 back stack entries and a
     * personal diet, fragmentOrders[2] is shown. It requires an attached activity, because the !!
     * on the count throws when the activity is null.
     */
    fun navigateToDietPage() {
        this.requireView().findViewById<CircularProgressButton>(R.id.submit).visibility =
            View.GONE
        val currentFragmentOrder = activity?.supportFragmentManager?.backStackEntryCount
        // Personal and fasting diets skip one step of the flow
        var skippedSteps = 0
        // getState repeats this same skip rule; both must agree, or the toolbar step would not
        // match the fragment actually shown next.
        val dietType = DorlaVikDefaults.selectedDietType
        if (dietType != null && (dietType.isPersonal || dietType.fasting != null)) {
            skippedSteps = 1
        }
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
            ?.replace(
                R.id.content,
                FragmentOrderHolder.fragmentOrders[currentFragmentOrder!! - skippedSteps],
                null
            )
            ?.addToBackStack(null)
            ?.commit()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements ResultListener; otherwise every
        // stepListener?. call does nothing.
        if (context is ResultListener) stepListener = context
    }

    override fun getInjector(): ActivityInjector? {
        return toolBarChangeListener
    }

    override fun getState(): ToolBarConfig {
        val currentFragmentOrder = activity?.supportFragmentManager?.backStackEntryCount
        var skippedSteps = 0
        val dietType = DorlaVikDefaults.selectedDietType
        if (dietType != null && (dietType.isPersonal || dietType.fasting != null)) {
            skippedSteps = 1
        }
        return createToolBarConfig {
            isShowing = true
            haveBackButton = true
            // The step number is the back stack depth minus the same skip used in
            // navigateToDietPage.
            val step =
                currentFragmentOrder!! - skippedSteps
            val progress = FragmentOrderHolder.fragmentCount()
            title = "قدم ${step} از ${progress}"
            isProgressShowing = true
            // For example, with 3 fragments and step 1, 100f / 3 * 1 is about 33.3, which rounds
            // up to 34 percent; with 5 fragments and step 2 the result is exactly 40.
            percent = ceil(100f / progress * step).toInt()
        }
    }


    var activityLevelAdapter: ActivityLevelAdapter? =
        null

    var subscription: Disposable? =
        null

    lateinit var activityLevelsPresenter: DorlaVikOverviewPresenter


    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gd_activitylevel, parent, false)
    }


    fun showRequestError() {
        resetSubmitButton()
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    /**
     * Any selection in the list makes the submit button usable again.
     */
    fun onActivityLevelSelected() = resetSubmitButton()

    /**
     * Returns the submit button to an enabled, clickable state with progress 0. It then reports
     * true, 0 and the nextStep label to the host listener, so the host's own button matches.
     */
    private fun resetSubmitButton() {
        val submitView = requireView().findViewById<CircularProgressButton>(R.id.submit)
        submitView.isEnabled = true
        submitView.progress = 0
        submitView.isClickable = true
        val enabled = true
        val progress = submitView.progress
        val name = context?.resources?.getString(R.string.nextStep)
        stepListener?.onResult(enabled, progress, name)

    }

    override fun onRetry() {
        // A personal diet needs a server difficulty check before moving on. Its parameters mix the
        // stored view model with preferences. The birthday string is parsed with toLong, which
        // throws if it is not numeric. Every !! here throws if the view model or one of its fields
        // is null.
        if (viewModel?.dietType?.isPersonal!!) {
            (presenter as DorlaVikOverviewPresenter).fetchDifficulty(
                DifficultyParams(
                    weight = viewModel?.weight!!,
                    height = UserPreferences.getInstance(requireContext()).getHeight(0),
                    sex = UserPreferences.getInstance(requireContext()).prefs.getString(
                        "gender",
                        "-"
                    )!!,
                    age = UserPreferences.getInstance(requireContext()).prefs.getString(
                        "birthday",
                        "0"
                    )?.toLong()!!,
                    goal = viewModel?.target?.goal!!,
                    activity = viewModel?.activityLevel?.level!!,
                    pregnancyDate = viewModel?.pregnancyStartDate?.toLong(),
                    breastFeedingDate = viewModel?.breastfeedingStartDate?.toLong()
                )
            )

        } else {
            navigateToDietPage()
        }
    }

    override fun onDetach() {
        super.onDetach()
        stepListener = null
        // Stops the adapter click subscription made in onViewCreated.
        subscription?.dispose()
    }


    override fun showDifficulty(response: DifficultyResponse) {
        // Only weight loss and weight gain goals require at least one calorie option marked
        // suitable. If none is suitable, a 400 error goes to showError instead of navigating. Any
        // other goal navigates at once.
        if (viewModel?.target?.goal!! == "weightLoss" || viewModel?.target?.goal!! == "weightGain") {
            if (response.calories.filter { it.suitable == true }.isEmpty()) {
                showError(
                    BaseResponse(
                        400,
                        false,
                        "با توجه به وزن و میزان فعالیت برای شما برنامه غذایی نداریم"
                    )
                )
            } else
                navigateToDietPage()
        } else
            navigateToDietPage()
    }

    var refreshRunnable: Runnable? =
        null
    var handler: Handler? =
        null

    var viewModel: DorlaVikOverviewViewModel? =
        null

    override fun onResume() {
        super.onResume()
        requireView().findViewById<CircularProgressButton>(R.id.submit).visibility =
            View.VISIBLE
        // On resume, the host is told the step's button state, using the current progress of the
        // local submit button.
        val enabled = true
        stepListener?.onResult(
            enabled,
            requireView().findViewById<CircularProgressButton>(R.id.submit).progress,
            context?.resources?.getString(R.string.nextStep)
        )
        // Reloads the activity levels 500 ms after each resume. onPause and onDestroyView remove
        // this callback, so it cannot fire once the fragment is hidden.
        refreshRunnable = Runnable {
            (presenter as DorlaVikOverviewPresenter).loadActivityLevels()
        }
        handler = Handler()
        handler?.postDelayed(refreshRunnable!!, 500)
    }

    override fun showError(response: BaseResponse) {
        // The button is reset before the dialog opens, so the user can submit again after closing
        // it; both dialog callbacks do nothing.
        resetSubmitButton()
        val callback =
            object : ConfirmDialogListener {
                override fun onPositive() {}

                override fun onNegative() {}
            }
        DifficultyDialog(
            requireActivity(),
            callback,
            response.message,
            "باشه",
            Gravity.CENTER
        ).show()
    }


    override fun showOverview(viewModel: DorlaVikOverviewViewModel) {
        this.viewModel = viewModel
        (presenter as DorlaVikOverviewPresenter).loadActivityLevels()
    }

    var toolBarChangeListener: ActivityInjector? =
        null

    /**
     * The adapter is null after onDestroyView, so a late result is dropped. When the adapter
     * exists, a null list throws at the !!.
     */
    override fun showActivityLevels(activityLevels: List<ActivityLevelViewModel>?) {
        val adapter = activityLevelAdapter
        if (adapter != null) {
            adapter.items = activityLevels!!
            adapter.notifyDataSetChanged()
        }
        // If the view model already holds a level, that id is marked as selected and submit is
        // re-enabled.
        if (viewModel?.activityLevel != null) {
            val selectedAdapter = activityLevelAdapter
            if (selectedAdapter != null) {
                selectedAdapter.selectedId = viewModel?.activityLevel?.id
                selectedAdapter.notifyDataSetChanged()
            }
            resetSubmitButton()
        }
    }

    /**
     * activityLevelsPresenter must be assigned before the MVP delegate creates the presenter;
     * otherwise the lateinit read throws.
     */
    override fun createPresenter(): DorlaVikOverviewPresenter {
        return activityLevelsPresenter
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<CircularProgressButton>(R.id.submit).visibility =
            View.GONE
        handler?.removeCallbacks(refreshRunnable!!)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMvpDelegate().onViewCreated(view, savedInstanceState)
        val submit = requireView().findViewById<CircularProgressButton>(R.id.submit)
        // Submit starts disabled at progress -2. It becomes usable only through resetSubmitButton,
        // once a level is selected or restored.
        submit.isEnabled = false
        submit.isClickable = false
        submit.progress = -2

        submit.setOnClickListener(DispatchingClickListener(this));
        val layoutManager = LinearLayoutManager(context)

        val dummyData = ArrayList<ActivityLevelViewModel>()


        // The stored gender, defaulting to "male", is passed to the adapter as sex.
        val gender =
            UserPreferences.getInstance(requireContext()).prefs.getString("gender", "male")!!
        activityLevelAdapter = ActivityLevelAdapter(context = context, items = dummyData, sex = gender)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.layoutManager = (layoutManager)
        recyclerView?.adapter = (activityLevelAdapter)
        // Item clicks go to ActionDispatcher for this fragment. The Disposable is kept so that
        // onDetach can end the subscription.
        subscription = activityLevelAdapter?.clicks!!.subscribe(ActionDispatcher(this))
        (presenter as DorlaVikOverviewPresenter).fetchOverviewViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view model and detaches the adapter from the RecyclerView. This keeps the
        // destroyed view from holding the adapter, and it also cancels the pending reload.
        viewModel = null
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.adapter = null
        activityLevelAdapter = null

        handler?.removeCallbacks(refreshRunnable!!)
        refreshRunnable = null
        handler = null
    }

    /**
     * Stores the injector that getInjector returns. If the framework recreates the fragment
     * through the no-arg constructor, this field stays null.
     */
    constructor(toolBarChange: ActivityInjector) : this() {
        this.toolBarChangeListener = toolBarChange
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
