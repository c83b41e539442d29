/*
 * Shows the summary form a user completes before a diet plan is generated, marks answers that are
 * still missing, and sends the generation request from setLoading. onViewCreated fetches the
 * overview. showOverview receives a DorlaVikOverviewViewModel, stores it, picks the visible rows,
 * fills each row, and enables the submit button only when every required answer is present.
 * setLoading reads that stored model and sends one of three requests: a predefined-diet request, a
 * direct generation call, or a difficulty lookup whose answer returns through showDifficulty.
 * onDietGenerated returns RESULT_OK with resultIntent and finishes the host activity, while the
 * error callbacks show a toast and reset the button.
 */
package app.diet.activitylevel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import app.diet.util.ResultListener
import app.dorlavik.callbacks.DorlaVikCallback
import app.network.auth.ResultTransformer
import app.prefs.UserPreferences
import com.facebook.shimmer.ShimmerFrameLayout
import dorlaVik.DorlaVikDefaults
import dorlaVik.presenter.DifficultyObserver
import dorlaVik.presenter.DorlaVikPresenter
import dorlaVik.presenter.OverviewObserver
import dorlaVik.presenter.DorlaVikResponseObserver
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.DorlaVikParams
import ir.norrenix.diet.network.models.dorlaVik.generate.GeneratePreDefinedDietParams
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import java.util.Calendar
import java.util.Objects
import persiandate.PersianDate

/**
 * Acts as the view of a DorlaVikPresenter and also implements DorlaVikCallback, so the presenter's
 * results arrive as calls on this fragment. The CircularProgressButton with id submit is the
 * shared state: its progress, enabled and clickable flags are rewritten by showOverview,
 * setLoading and resetSubmitButton, and each change is reported to listener.
 */
class DietOverviewFragment : HiltDietOverviewFragment<DorlaVikCallback, DorlaVikPresenter>, DorlaVikCallback {

    /**
     * The framework needs this no-argument constructor to recreate the fragment; toolBarChange
     * then stays null, so getInjector returns null.
     */
    constructor() : super()

    /**
     * Keeps the given injector so that getInjector can hand it to the base class.
     */
    constructor(toolBarChange: ActivityInjector) : super() {
        this.toolBarChange = toolBarChange
    }


    companion object {

        const val INITIAL_STATE = 0

        /**
         * Used by the resultListener launcher. A RESULT_OK answer from the launched activity
         * re-clicks submit, so whatever the submit click listener does runs again; any other
         * result code is ignored. requireView throws if the fragment has no view at that moment.
         */
        @JvmStatic
        fun handleActivityResult(fragment: DietOverviewFragment, activityResult: ActivityResult) {
            if (activityResult.resultCode == Activity.RESULT_OK) {
                fragment.requireView().findViewById<CircularProgressButton>(R.id.submit).performClick()
            }
        }

    }


    override fun getInjector(): ActivityInjector? {
        return toolBarChange
    }


    /**
     * Returns a toolbar config with isShowing set to false, so the toolbar stays hidden while this
     * screen is shown.
     */
    override fun getState(): ToolBarConfig {
        return createToolBarConfig {
            isShowing = false
        }

    }

    /**
     * Set in onAttach only when the host context implements ResultListener, and cleared in
     * onDetach; every report goes through a safe call, so nothing is sent while it is null.
     */
    var listener: ResultListener? = null
    /**
     * Assigned only in showOverview. setLoading checks isInitialized before reading it, but
     * showDifficulty does not, so showDifficulty throws UninitializedPropertyAccessException if it
     * runs before showOverview.
     */
    lateinit var dorlaVikOverviewViewModel: DorlaVikOverviewViewModel

    /**
     * Must be injected before the base class calls createPresenter, which returns it without a
     * check.
     */
    lateinit var overviewPresenter: DorlaVikPresenter

    private var toolBarChange: ActivityInjector? = null

    /**
     * One PersianDate is shared by the pregnancy and breastfeeding rows; each row sets its
     * Gregorian date just before calling format, so the last date written wins.
     */
    private val persianDate = PersianDate()

    override fun createContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedState: Bundle?
    ): View? = inflater.inflate(
            R.layout.fragment_gd_overview, container,
            false
    )



    /**
     * Sends the generation request using the model stored by showOverview. The request goes out on
     * every call once that model exists, whatever the value of isLoading; isLoading only controls
     * the remoteCancel extra.
     */
    override fun setLoading(isLoading: Boolean) {
        // The remoteCancel extra goes into the same lazily created resultIntent that
        // onDietGenerated later returns, so the host activity also sees the extra on success.
        if (isLoading) {
            resultIntent.putExtra("remoteCancel", true)
            activity?.setResult(Activity.RESULT_OK, resultIntent)
        }

        // Without a stored model nothing is sent, and the button keeps its state.
        if (this::dorlaVikOverviewViewModel.isInitialized) {
            // dietType must be non-null here, or the !! throws. Branch example: a non-personal
            // type whose fasting is null takes the predefined path; a personal type with goal
            // weightLoss takes the second path; a personal type with any other goal takes the
            // difficulty path.
            if (!dorlaVikOverviewViewModel.dietType!!.isPersonal && dorlaVikOverviewViewModel.dietType?.fasting == null) {
                // predefined diets are generated directly, without goal or difficulty
                val params = GeneratePreDefinedDietParams(
                        dorlaVikOverviewViewModel.weight!!,
                        dorlaVikOverviewViewModel.dorlaVikStartDay!!,
                        dorlaVikOverviewViewModel.dietType!!.id,
                        dorlaVikOverviewViewModel.activityLevel?.level!!
                )
                // The predefined start weight is saved globally in DorlaVikDefaults before the
                // request is made, so other readers see it even if the request later fails.
                DorlaVikDefaults.startWeight = params.startWeight
                // The request is built on the io scheduler and observed on the main thread, so
                // DorlaVikResponseObserver reaches the presenter on the UI thread.
                // ResultTransformer runs over the stream before the observer receives it.
                presenter.interactor.generatePreDefinedDiet(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .compose(ResultTransformer()).subscribe(DorlaVikResponseObserver(presenter))
            } else if (dorlaVikOverviewViewModel.target?.goal!! == "weightGain" || dorlaVikOverviewViewModel.target?.goal!! == "weightLoss") {
                // The goals weightGain and weightLoss go straight to generation, using the calorie
                // amount and difficulty already stored in the model. The list below holds one
                // fixed id only when isVegetarian is true; otherwise it is sent empty.
                val list = arrayListOf<String>()
                // isVegetarian must be non-null here, or the !! throws; showOverview marks the
                // form invalid while it is null, which keeps the button disabled.
                if (dorlaVikOverviewViewModel.isVegetarian!!) {
                    list.add("5e5e3f0915d60303417e90d9")
                }
                // Hated foods and diseases are sent as lists of their _id values; a null list
                // stays null and is not turned into an empty list.
                presenter.dorlaVik(DorlaVikParams(dorlaVikOverviewViewModel.weight!!,
                        dorlaVikOverviewViewModel.dorlaVikStartDay!!,
                        dorlaVikOverviewViewModel.difficulty?.amount,
                        dorlaVikOverviewViewModel.target?.goal!!,
                        dorlaVikOverviewViewModel.activityLevel?.level!!,
                        dorlaVikOverviewViewModel.difficulty?.difficulty,
                        dorlaVikOverviewViewModel.pregnancyStartDate?.toLong(),
                        dorlaVikOverviewViewModel.breastfeedingStartDate?.toLong(),
                        dorlaVikOverviewViewModel.hatedFoods?.map { it._id }?.toMutableList(),
                        dorlaVikOverviewViewModel.diseases?.map { it._id }?.toMutableList(),
                        list
                        ,dorlaVikOverviewViewModel.dietType?.id,
                        dorlaVikOverviewViewModel.fastingDays
                ))
            } else {
                // other goals ask the server for the difficulty first; generation continues in showDifficulty
                val params = DifficultyParams(
                        dorlaVikOverviewViewModel.weight!!,
                        UserPreferences.getInstance(requireContext()).getHeight(0),
                        UserPreferences.getInstance(requireContext()).prefs.getString("gender", "-")!!,
                        UserPreferences.getInstance(requireContext()).prefs.getString("birthday", "0")!!.toLong(),
                        dorlaVikOverviewViewModel.target?.goal!!,
                        dorlaVikOverviewViewModel.activityLevel?.level!!,
                        dorlaVikOverviewViewModel.pregnancyStartDate?.toLong(),
                        dorlaVikOverviewViewModel.breastfeedingStartDate?.toLong()
                )
                // Height comes from stored preferences with a default of 0, and gender and
                // birthday come from prefs with defaults "-" and "0". The birthday string is
                // parsed with toLong, so a stored value that is not a number throws
                // NumberFormatException.
                presenter.interactor.fetchDifficulty(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(DifficultyObserver(presenter))
            }

            // A progress of 50 and a disabled click mark the request as in flight.
            // resetSubmitButton or onDietGenerated ends this state.
            view?.findViewById<CircularProgressButton>(R.id.submit)?.progress = 50
            view?.findViewById<Button>(R.id.submit)?.isClickable = false
            // Reads progress back from the button, so the host receives 50 here and an empty
            // label.
            listener?.onResult(
                    true,
                    requireView().findViewById<CircularProgressButton>(R.id.submit).progress,
                    ""
            )
        }

    }
    /**
     * Created on first use and shared by setLoading and onDietGenerated, so extras added during
     * loading are still present in the final result.
     */
    val resultIntent by lazy { Intent() }
    /**
     * Reset to true at the start of each showOverview pass; any missing required answer sets it to
     * false before the button state is chosen at the end.
     */
    private var isFormValid = true

    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment is started.
     */
    val resultListener: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                handleActivityResult(this, it)
            }

    /**
     * Sets the button back to enabled, clickable and progress 0, then reports 0 and the dorlaVik
     * label to the host. The error callbacks and a valid showOverview pass all end here.
     */
    fun resetSubmitButton() {
        requireView().findViewById<CircularProgressButton>(R.id.submit).isEnabled = true
        requireView().findViewById<CircularProgressButton>(R.id.submit).progress = 0
        requireView().findViewById<CircularProgressButton>(R.id.submit).isClickable = true
        listener?.onResult(
                true,
                requireView().findViewById<CircularProgressButton>(R.id.submit).progress,
                context?.resources?.getString(R.string.dorlaVik)
        )
    }

    /**
     * Resets the button before showing a fixed short toast, so the user can submit again.
     */
    fun showFailure() {
        resetSubmitButton()

        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()

    }

    /**
     * Checks the context against ResultListener rather than casting it, so a host that does not
     * implement it leaves listener null and simply receives no reports.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            listener = context
        }

    }

    /**
     * Rebuilds the whole form from the model on each call, so it can be called again after the
     * user edits an answer. Row visibility, text, colour and validity all come from this single
     * pass, and the final isFormValid value decides the button state.
     */
    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {

        this.dorlaVikOverviewViewModel = dorlaVikOverviewViewModel
        // The target row, which shows the diet type name, is always visible whatever the diet
        // type.
        view?.findViewById<RelativeLayout>(R.id.relTarget)?.visibility = View.VISIBLE

        // dietType must be non-null, or the !! throws. Personal diets and diets with fasting show
        // the full questionnaire; any other diet uses the reduced form in the else branch.
        if (dorlaVikOverviewViewModel.dietType?.isPersonal!! || dorlaVikOverviewViewModel.dietType?.fasting != null) {

            // The fasting days row appears only for type daily; for other types it is hidden and
            // its answer is never checked.
            if (dorlaVikOverviewViewModel.dietType?.type == "daily") {
                requireView().findViewById<RelativeLayout>(R.id.relFastingDays).visibility = View.VISIBLE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.relFastingDays).visibility = View.GONE
            }


            // Before a target is chosen, pregnancy, breastfeeding and difficulty are hidden, and
            // the goal, hated foods, disease and diet rows are shown.
            if (dorlaVikOverviewViewModel.target == null) {
                view?.findViewById<RelativeLayout>(R.id.relPregnancy)?.visibility =
                        View.GONE
                view?.findViewById<RelativeLayout>(R.id.relBreastfeeding)?.visibility =
                        View.GONE
                view?.findViewById<RelativeLayout>(R.id.relGoal)?.visibility =
                        View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.relHatedFoods)?.visibility =
                        View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.relDisease)?.visibility =
                        View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.relDiet)?.visibility =
                        View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.relDifficulty)?.visibility =
                        View.GONE
            } else if (dorlaVikOverviewViewModel.target?.id!! == 4) {

                // Target id 4 shows only the pregnancy row and id 5 only the breastfeeding row. Id
                // 2 hides both of those and difficulty, and any other id shows difficulty instead.
                // The validity checks further down follow the same ids.
                view?.findViewById<RelativeLayout>(R.id.relPregnancy)?.visibility =
                    View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.relBreastfeeding)?.visibility =
                    View.GONE
                view?.findViewById<RelativeLayout>(R.id.relDifficulty)?.visibility = View.GONE

            } else if (dorlaVikOverviewViewModel.target?.id!! == 5) {

                view?.findViewById<RelativeLayout>(R.id.relPregnancy)?.visibility =
                    View.GONE
                view?.findViewById<RelativeLayout>(R.id.relBreastfeeding)?.visibility =
                    View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.relDifficulty)?.visibility = View.GONE
            } else if (dorlaVikOverviewViewModel.target?.id!! == 2){
                view?.findViewById<RelativeLayout>(R.id.relPregnancy)?.visibility =
                    View.GONE
                view?.findViewById<RelativeLayout>(R.id.relBreastfeeding)?.visibility =
                    View.GONE
                view?.findViewById<RelativeLayout>(R.id.relDifficulty)?.visibility = View.GONE
            } else {
                view?.findViewById<RelativeLayout>(R.id.relPregnancy)?.visibility =
                    View.GONE
                view?.findViewById<RelativeLayout>(R.id.relBreastfeeding)?.visibility =
                    View.GONE
                view?.findViewById<RelativeLayout>(R.id.relDifficulty)?.visibility = View.VISIBLE

            }
        }else {
            // Diets that are neither personal nor fasting hide every optional row, so only weight,
            // activity level and start day can make the form invalid.
            view?.findViewById<RelativeLayout>(R.id.relGoal)?.visibility =View.GONE
            view?.findViewById<RelativeLayout>(R.id.relFastingDays)?.visibility =
                    View.GONE
            view?.findViewById<RelativeLayout>(R.id.relPregnancy)?.visibility =
                View.GONE
            view?.findViewById<RelativeLayout>(R.id.relBreastfeeding)?.visibility =
                View.GONE
            view?.findViewById<RelativeLayout>(R.id.relDifficulty)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.relHatedFoods)?.visibility =
                    View.GONE
            view?.findViewById<RelativeLayout>(R.id.relDisease)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.relDiet)?.visibility = View.GONE
        }
        // Reset here, after visibility is set, so the checks below start from a valid form on
        // every call.
        isFormValid = true

        // toString on a null name gives the text "null" rather than an empty field.
        view?.findViewById<TextView>(R.id.target)?.text = dorlaVikOverviewViewModel.dietType?.name.toString()
        // Each row gets a NavigationClickListener with its own numeric code; the code is the only
        // thing that tells the rows apart for the listener.
        view?.findViewById<RelativeLayout>(R.id.relTarget)
                ?.setOnClickListener(NavigationClickListener(this, 8))



        // Weight is required: a null weight throws NullPointerException with this message instead
        // of drawing the form.
        val weight = Objects.requireNonNull(dorlaVikOverviewViewModel.weight, "weight is null (Where did you come from)")
        view?.findViewById<TextView>(R.id.weight)?.text =
                String.format(context?.resources!!.getString(R.string.kiloGram), weight)
        view?.findViewById<RelativeLayout>(R.id.relWeight)?.setOnClickListener(NavigationClickListener(this, 11))

        // An unanswered row shows the specify text in blue and invalidates the form; the remaining
        // required rows below follow the same pattern.
        dorlaVikOverviewViewModel.activityLevel?.let {
            view?.findViewById<TextView>(R.id.activityLevel)?.text = it.title
        } ?: run {
            view?.findViewById<TextView>(R.id.activityLevel)?.text =
                    context?.resources?.getString(R.string.specify)
            view?.findViewById<TextView>(R.id.activityLevel)?.let { TextColorBinding.bindTextColor(this, R.color.blue, it) }
            isFormValid = false
        }
        view?.findViewById<RelativeLayout>(R.id.relActivityLevel)
                ?.setOnClickListener(NavigationClickListener(this, 3))



        // The start day is shown as today, tomorrow, or a weekday name taken from the week_days
        // array.
        dorlaVikOverviewViewModel.dorlaVikStartDay?.let {
            val days = context?.resources!!.getStringArray(R.array.week_days)
            val reserve = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

            // dorlaVikStartDay is an offset from today, 0 to 6; a larger value throws here.
            // The day k days ahead is read at (DAY_OF_WEEK + k) % 7, with DAY_OF_WEEK running 1 to
            // 7. So week_days index 0 must hold the day whose DAY_OF_WEEK is 7. Example: on a
            // Sunday (1), the day after tomorrow is days[3].
            val daysNumber = arrayOf(
                    context?.getString(R.string.today),
                    context?.getString(R.string.tomorrow),
                    days[(reserve + 2) % 7],
                    days[(reserve + 3) % 7],
                    days[(reserve + 4) % 7],
                    days[(reserve + 5) % 7],
                    days[(reserve + 6) % 7]
            )
            view?.findViewById<TextView>(R.id.startDay)?.text = daysNumber[it]
        } ?: run {
            view?.findViewById<TextView>(R.id.startDay)?.text =
                    context?.resources?.getString(R.string.specify)
            view?.findViewById<TextView>(R.id.startDay)?.let { TextColorBinding.bindTextColor(this, R.color.blue, it) }
            isFormValid = false
        }
        view?.findViewById<RelativeLayout>(R.id.relStartDay)
                ?.setOnClickListener(NavigationClickListener(this, 5))


        // Runs the same test as the visibility block above, so rows that are hidden for
        // non-personal, non-fasting diets are neither filled nor checked.
        if (dorlaVikOverviewViewModel.dietType?.isPersonal!! || dorlaVikOverviewViewModel.dietType?.fasting != null) {


            if (dorlaVikOverviewViewModel.dietType?.type == "daily") {
                val fastingDays = dorlaVikOverviewViewModel.fastingDays
                // Fasting days are required only for daily diets; a null or empty list shows
                // specify and invalidates the form.
                if (fastingDays != null && fastingDays.isNotEmpty()) {

                    val daysName = DorlaVikDefaults.createFastingDays()

                    val strList = mutableListOf<String?>()

                    for (day in fastingDays) {

                        // Ids with no match in createFastingDays give null and are dropped by
                        // filterNotNull, so unknown ids never appear in the text.
                        val item = daysName.firstOrNull { it._id == day }

                        strList.add(item?.name)
                    }
                    // The HashSet removes repeated names, but its iteration order is not the order
                    // of the input list, so the joined names may appear in any order.
                    view?.findViewById<TextView>(R.id.fastingDays)?.text = HashSet(strList.filterNotNull()).joinToString(",")
                } else {
                    view?.findViewById<TextView>(R.id.fastingDays)?.text = context?.resources?.getString(R.string.specify)
                    view?.findViewById<TextView>(R.id.fastingDays)?.let { TextColorBinding.bindTextColor(this, R.color.blue, it) }
                    isFormValid = false
                }


                view?.findViewById<RelativeLayout>(R.id.relFastingDays)
                        ?.setOnClickListener(NavigationClickListener(this, 4))
            }

            dorlaVikOverviewViewModel.target?.let {
                view?.findViewById<TextView>(R.id.goal)?.text = it.title
            } ?: run {
                view?.findViewById<TextView>(R.id.goal)?.text = context?.resources?.getString(R.string.specify)
                view?.findViewById<TextView>(R.id.goal)?.let { TextColorBinding.bindTextColor(this, R.color.blue, it) }
                isFormValid = false
            }
            view?.findViewById<RelativeLayout>(R.id.relGoal)
                    ?.setOnClickListener(NavigationClickListener(this, 7))

            // The pregnancy date is required only when the target id is 4. A missing date, or one
            // DateUtils.getCalendar cannot turn into a calendar, shows specify in blue, and it
            // makes the form invalid only for that target.
            val pregnancyStartDate = dorlaVikOverviewViewModel.pregnancyStartDate
            if (pregnancyStartDate != null) {
                val calendar = DateUtils.getCalendar(pregnancyStartDate.toLong())
                if (calendar != null) {
                    // Calendar.MONTH counts from 0, so 1 is added before the date is handed to
                    // PersianDate; for example, a March date reads 2 from Calendar and is passed
                    // as 3.
                    persianDate.setGregorianDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                    view?.findViewById<TextView>(R.id.pregnancy)?.text = persianDate.format()

                    view?.findViewById<TextView>(R.id.pregnancy)?.let { TextColorBinding.bindTextColor(this, R.color.gd_overview_text_color, it) }
                } else {
                    view?.findViewById<TextView>(R.id.pregnancy)?.text = context?.resources?.getString(R.string.specify)
                    view?.findViewById<TextView>(R.id.pregnancy)?.let { TextColorBinding.bindTextColor(this, R.color.blue, it) }
                    if (dorlaVikOverviewViewModel.target != null) {
                        if (getTargetId(dorlaVikOverviewViewModel) == 4) {
                            isFormValid = false
                        }
                    }
                }
            } else {
                view?.findViewById<TextView>(R.id.pregnancy)?.text = context?.resources?.getString(R.string.specify)
                view?.findViewById<TextView>(R.id.pregnancy)?.let { TextColorBinding.bindTextColor(this, R.color.blue, it) }
                if (dorlaVikOverviewViewModel.target != null) {
                    if (getTargetId(dorlaVikOverviewViewModel) == 4) {
                        isFormValid = false
                    }
                }
            }
            view?.findViewById<RelativeLayout>(R.id.relPregnancy)
                    ?.setOnClickListener(NavigationClickListener(this, 9))

            // Same handling as the pregnancy row, but the date is required only when the target id
            // is 5.
            val breastfeedingStartDate = dorlaVikOverviewViewModel.breastfeedingStartDate
            if (breastfeedingStartDate != null) {
                val calendar = DateUtils.getCalendar(breastfeedingStartDate.toLong())
                if (calendar != null) {
                    persianDate.setGregorianDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                    view?.findViewById<TextView>(R.id.breastfeeding)?.text = persianDate.format()

                    view?.findViewById<TextView>(R.id.breastfeeding)?.let { TextColorBinding.bindTextColor(this, R.color.gd_overview_text_color, it) }
                } else {
                    view?.findViewById<TextView>(R.id.breastfeeding)?.text = context?.resources?.getString(R.string.specify)
                    view?.findViewById<TextView>(R.id.breastfeeding)?.let { TextColorBinding.bindTextColor(this, R.color.blue, it) }
                    if (dorlaVikOverviewViewModel.target != null) {
                        if (getTargetId(dorlaVikOverviewViewModel) == 5) {
                            isFormValid = false
                        }
                    }
                }
            } else {
                view?.findViewById<TextView>(R.id.breastfeeding)?.text = context?.resources?.getString(R.string.specify)
                view?.findViewById<TextView>(R.id.breastfeeding)?.let { TextColorBinding.bindTextColor(this, R.color.blue, it) }
                if (dorlaVikOverviewViewModel.target != null) {
                    if (getTargetId(dorlaVikOverviewViewModel) == 5) {
                        isFormValid = false
                    }
                }
            }
            view?.findViewById<RelativeLayout>(R.id.relBreastfeeding)
                    ?.setOnClickListener(NavigationClickListener(this, 12))


            // Vegetarian is a required yes or no answer; null shows specify and invalidates the
            // form, so setLoading can rely on it being set.
            val isVegetarian = dorlaVikOverviewViewModel.isVegetarian
            if (isVegetarian != null) {
                view?.findViewById<TextView>(R.id.diet)?.text =
                        if (isVegetarian) context?.resources?.getString(R.string.yes) else {
                            context?.resources?.getString(R.string.no)
                        }
            } else {
                view?.findViewById<TextView>(R.id.diet)?.text = context?.resources?.getString(R.string.specify)
                view?.findViewById<TextView>(R.id.diet)?.let { TextColorBinding.bindTextColor(this, R.color.blue, it) }
                isFormValid = false
            }
            view?.findViewById<RelativeLayout>(R.id.relDiet)
                    ?.setOnClickListener(NavigationClickListener(this, 13))


            // Diseases are optional: a null or empty list shows the i_not_have text and leaves
            // validity unchanged. Repeated names are shown only once.
            dorlaVikOverviewViewModel.diseases?.let { diseases ->
                if (diseases.isNotEmpty()) {

                    val strLit = mutableListOf<String>()

                    diseases.forEach { strLit.add(it.name) }
                    view?.findViewById<TextView>(R.id.disease)?.text = HashSet(strLit).joinToString(",")
                } else {
                    view?.findViewById<TextView>(R.id.disease)?.text = context?.resources?.getString(R.string.i_not_have)
                }
            } ?: run {
                view?.findViewById<TextView>(R.id.disease)?.text = context?.resources?.getString(R.string.i_not_have)
            }
            view?.findViewById<RelativeLayout>(R.id.relDisease)
                    ?.setOnClickListener(NavigationClickListener(this, 2))


            // Hated foods follow the same optional rule as diseases and never affect validity.
            dorlaVikOverviewViewModel.hatedFoods?.let { hatedFoods ->
                if (hatedFoods.isNotEmpty()) {

                    val strItem = mutableListOf<String>()

                    hatedFoods.forEach { strItem.add(it.name) }
                    view?.findViewById<TextView>(R.id.hatedFoods)?.text = HashSet(strItem).joinToString(",")
                } else {
                    view?.findViewById<TextView>(R.id.hatedFoods)?.text = context?.resources?.getString(R.string.i_not_have)
                }
            } ?: run {
                view?.findViewById<TextView>(R.id.hatedFoods)?.text = context?.resources?.getString(R.string.i_not_have)
            }
            view?.findViewById<RelativeLayout>(R.id.relHatedFoods)
                    ?.setOnClickListener(NavigationClickListener(this, 10))


            // A known difficulty is shown as a Persian label with its calorie amount for easy,
            // medium and hard. Any other value is shown as its raw text.
            val difficulty = dorlaVikOverviewViewModel.difficulty
            if (difficulty != null) {
                view?.findViewById<TextView>(R.id.difficulty)?.text = when (difficulty.difficulty) {
                    "easy" -> "آسان (${difficulty.amount} کالری)"
                    "medium" -> "متوسط (${difficulty.amount} کالری)"
                    "hard" -> "سخت (${difficulty.amount} کالری)"
                    else -> difficulty.difficulty
                }
                view?.findViewById<TextView>(R.id.difficulty)?.let { TextColorBinding.bindTextColor(this, R.color.gd_overview_text_color, it) }

            } else {
                view?.findViewById<TextView>(R.id.difficulty)?.text = context?.resources?.getString(R.string.specify)
                view?.findViewById<TextView>(R.id.difficulty)?.let { TextColorBinding.bindTextColor(this, R.color.blue, it) }
                // Difficulty is required only for targets that show its row; ids 2, 4 and 5 hide
                // that row, so a missing difficulty does not count against them.
                if (dorlaVikOverviewViewModel.target != null) {
                    if (getTargetId(dorlaVikOverviewViewModel) != 5 && getTargetId(dorlaVikOverviewViewModel) != 4 && getTargetId(dorlaVikOverviewViewModel) != 2) {
                        isFormValid = false
                    }
                }
            }
            view?.findViewById<RelativeLayout>(R.id.relDifficulty)
                    ?.setOnClickListener(NavigationClickListener(this, 6))
        }

        // A valid form gets an active button at progress 0. An invalid one gets progress -2, is
        // disabled and unclickable, and the host receives -2 with the dorlaVik label.
        if (isFormValid) {
            resetSubmitButton()
        } else {
            requireView().findViewById<CircularProgressButton>(R.id.submit).progress = -2
            requireView().findViewById<CircularProgressButton>(R.id.submit).isEnabled = false
            requireView().findViewById<CircularProgressButton>(R.id.submit).isClickable = false
            listener?.onResult(
                    true,
                    requireView().findViewById<CircularProgressButton>(R.id.submit).progress,
                    context?.resources?.getString(R.string.dorlaVik)
            )
        }
    }

    /**
     * Returns the injected presenter instead of creating one, so the presenter's lifetime is set
     * by the injector.
     */
    override fun createPresenter(): DorlaVikPresenter {
        return overviewPresenter
    }


    override fun onRetry() {

    }


    /**
     * Clears listener so that reports made after detach, for example from pending callbacks, go
     * nowhere.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Called when the difficulty lookup started in setLoading succeeds, and starts generation. The
     * request matches the weightGain and weightLoss branch, except that the calorie value comes
     * from the server response; a null calorie is passed on as null.
     */
    override fun showDifficulty(difficultyResponse: DifficultyResponse) {
        val list = arrayListOf<String>()
        // Same precondition as in setLoading: isVegetarian must be non-null, which the form check
        // in showOverview ensures before the button is enabled.
        if (dorlaVikOverviewViewModel.isVegetarian!!) {
            list.add("5e5e3f0915d60303417e90d9")
        }
        presenter.dorlaVik(DorlaVikParams(dorlaVikOverviewViewModel.weight!!,
                dorlaVikOverviewViewModel.dorlaVikStartDay!!,
                difficultyResponse.calorie?.toInt(),
                dorlaVikOverviewViewModel.target?.goal!!,
                dorlaVikOverviewViewModel.activityLevel?.level!!,
                dorlaVikOverviewViewModel.difficulty?.difficulty,
                dorlaVikOverviewViewModel.pregnancyStartDate?.toLong(),
                dorlaVikOverviewViewModel.breastfeedingStartDate?.toLong(),
                dorlaVikOverviewViewModel.hatedFoods?.map { it._id }?.toMutableList(),
                dorlaVikOverviewViewModel.diseases?.map { it._id }?.toMutableList(),
                list
                ,dorlaVikOverviewViewModel.dietType?.id,
                dorlaVikOverviewViewModel.fastingDays))
    }

    /**
     * Each resume reports the button's current progress to the host, or -2 when there is no view
     * yet, so the host's display matches the button.
     */
    override fun onResume() {
        super.onResume()
        listener?.onResult(
                true,
                view?.findViewById<CircularProgressButton>(R.id.submit)?.progress
                        ?: -2,
                context?.resources?.getString(R.string.dorlaVik)
        )

        // The no-argument Handler runs on the looper of the calling thread, here the main thread.
        // The shimmer appears 1500 ms after resume and the content layout 500 ms after that; the
        // safe view calls turn both into no-ops if the view is gone by then.
        Handler().postDelayed({

            view?.findViewById<ShimmerFrameLayout>(R.id.shimmer)?.visibility = View.VISIBLE
            android.os.Handler().postDelayed({
                view?.findViewById<RelativeLayout>(R.id.layout)?.visibility =
                        View.VISIBLE
            }, 500L)

        }, 1500L)

    }



    /**
     * Shows the server message and resets the button so that submitting can be retried;
     * showApiError and showMessage do the same.
     */
    override fun showError(message: BaseResponse) {
        Toast.makeText(requireContext(), message.message, Toast.LENGTH_SHORT).show()
        resetSubmitButton()
    }


    override fun showApiError(response: BaseResponse) {
        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
        resetSubmitButton()
    }


    /**
     * getMvpDelegate is called here to attach the view to the presenter before the presenter's
     * interactor is used below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMvpDelegate().onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.base_back_button)
                ?.setOnClickListener( NavigationClickListener(this,0 ))
        view.findViewById<CircularProgressButton>(R.id.submit)
                .setOnClickListener(NavigationClickListener(this,1 ))
        // Loads the overview on the io scheduler and observes it on the main thread through
        // OverviewObserver; showOverview is where this fragment receives the resulting model, so
        // the form stays unfilled and the button unchanged until that happens.
        presenter.interactor.getDietOverview().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(OverviewObserver(presenter))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs after a successful generation. It logs an analytics event and clears the
     * isPreDefinedChangeMeal flag, then returns RESULT_OK with the shared resultIntent and
     * finishes the host activity.
     */
    override fun onDietGenerated() {

        AnalyticsTracker.getInstance(App.context)?.logEvent("plan_get_diet_completed")

        UserPreferences.getInstance(requireContext()).isPreDefinedChangeMeal = false

        // The result is set before finish so that the caller receives RESULT_OK together with any
        // extras added during loading.
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }



    override fun showMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        resetSubmitButton()
    }

}
