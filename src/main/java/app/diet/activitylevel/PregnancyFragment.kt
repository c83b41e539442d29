/*
 * Lets the user pick a pregnancy start date with a Persian date picker, as one step of a
 * multi-step diet flow driven by a DietGeneratePresenter. onViewCreated starts the submit button
 * disabled at progress -2 and calls the presenter's fetchDiet. When showOverview arrives, the
 * stored start date (or the current time if there is none) goes through setPregnancyDate, which
 * fills the picker and re-enables the button through resetNoButton. Picker changes go to a
 * MultiCallback wrapping this fragment, and submit clicks go to a DispatchingClickListener. The
 * toolbar step and progress come from the back-stack depth, and onRetry uses that depth to choose
 * the next fragment from FragmentOrderHolder.
 */
package app.diet.activitylevel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.ActivityInjector
import app.base.ToolBarConfig
import app.base.createToolBarConfig
import app.diet.generate.FragmentOrderHolder
import app.diet.util.ResultListener
import app.foodlog3.MultiCallback
import app.dorlavik.callbacks.BaseDietCallback
import coach.DispatchingClickListener
import dorlaVik.DorlaVikDefaults
import dorlaVik.presenter.DietGeneratePresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker
import java.text.ParseException
import java.util.Calendar
import kotlin.math.ceil
import persiandate.PersianDate

class PregnancyFragment() : HiltPregnancyFragment<BaseDietCallback, DietGeneratePresenter>(),
    BaseDietCallback {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Only the secondary constructor sets this, so it stays null after the framework recreates the
     * fragment with the no-argument constructor.
     */
    private var toolBarChange: ActivityInjector? = null

    constructor(toolBarChange: ActivityInjector) : this() {
        this.toolBarChange = toolBarChange
    }

    override fun getInjector(): ActivityInjector? {
        return toolBarChange
    }

    override fun getState(): ToolBarConfig {
        // For example, depth 4 with a fasting diet (startIndex 1) shows step 3.
        val selectedIndex = activity?.supportFragmentManager?.backStackEntryCount
        // Personal and fasting diets have one extra step before the ordered fragments
        var startIndex =
            if (DorlaVikDefaults.selectedDietType?.isPersonal == true || DorlaVikDefaults.selectedDietType?.fasting != null) 1 else 0
        return createToolBarConfig {
            isShowing = true
            haveBackButton = true
            TextAppender.appendAndSend(FragmentOrderHolder, StringBuilder().apply {
                append("قدم ")
                append(selectedIndex!!.minus(startIndex))
                append(" از ")
            }, this)
            isProgressShowing = true
            // With 4 ordered fragments, depth 3 and startIndex 1, the percent is ceil(25 * 2) =
            // 50.
            percent =
                (ceil(100 / FragmentOrderHolder.fragmentCount().toFloat() * (selectedIndex!! - startIndex).toFloat())
                    .toInt())
        }
    }
    /**
     * Set in showOverview and cleared in onDestroyView.
     */
    var viewModel2: DorlaVikOverviewViewModel? = null

    private var stepListener: ResultListener? = null

    /**
     * Returned by createPresenter, so it must be assigned before the base class asks for the
     * presenter.
     */
    lateinit var dorlaVikBasePresenter: DietGeneratePresenter

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gd_pregnancy, container, false)
    }

    /**
     * Moves the button to its ready state: enabled, clickable and progress 0, then reports that
     * state to the host. The button lookups tolerate a missing view, but the report uses
     * requireView and needs the view to exist.
     */
    fun resetNoButton() {

        view?.findViewById<CircularProgressButton>(R.id.submit)?.isEnabled = true
        view?.findViewById<CircularProgressButton>(R.id.submit)?.setProgress(0)
        view?.findViewById<CircularProgressButton>(R.id.submit)?.isClickable = true
        stepListener?.onResult(
            true,requireView().findViewById<CircularProgressButton>(R.id.submit).progress,
            context?.resources?.getString(R.string.nextStep)
        )
    }

    /**
     * This single instance is reused for every date that is set; setPregnancyDate overwrites its
     * date, and the picker reads year, month and day back from it.
     */
    private var dateModel = PersianDate()

    /**
     * A function named setPregnancyDate(String) is declared below, so the generated setter is
     * renamed to avoid a JVM signature clash with it.
     */
    @set:JvmName("assignPregnancyDate")
    var pregnancyDate: String? = ""

    @SuppressLint("SimpleDateFormat")
    fun setPregnancyDate(date: String) {
        // The raw string is kept exactly as given, before it is parsed.
        pregnancyDate = date

        try {
            val date1 = Calendar.getInstance()
            // The string must hold a millisecond count since the epoch, such as the
            // System.currentTimeMillis() value that showOverview passes.
            date1.timeInMillis =
                date.toLong()

            // Calendar months start at 0, so 1 is added; January is passed as 1.
            dateModel.setDate(
                date1[Calendar.YEAR],
                date1[Calendar.MONTH] + 1,
                date1[Calendar.DAY_OF_MONTH]
            )

            // The picker is set from the fields of dateModel, not from the Calendar.
            view?.findViewById<PersianDatePicker>(R.id.persianDatePicker)
                ?.setYearValue(
                    dateModel.year.toInt()
                )
            view?.findViewById<PersianDatePicker>(R.id.persianDatePicker)
                ?.setMonthValue(
                    dateModel.month
                )
            view?.findViewById<PersianDatePicker>(R.id.persianDatePicker)
                ?.setDayValue(
                    dateModel.day
                )
            // The button is re-enabled only when the statements before it complete without an
            // exception.
            resetNoButton()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }

    fun showError() {
        resetNoButton()
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            this.stepListener = context
        }
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        viewModel2 = dorlaVikOverviewViewModel
        // Without a stored start date, the current time is used instead.
        if (viewModel2?.pregnancyStartDate != null) {
            setPregnancyDate(
                viewModel2?.pregnancyStartDate!!
            )
        } else {
            setPregnancyDate(
                System.currentTimeMillis().toString()
            )
        }
    }

    override fun createPresenter(): DietGeneratePresenter {
        return dorlaVikBasePresenter
    }

    override fun onRetry() {
        view?.findViewById<CircularProgressButton>(R.id.submit)?.visibility =
            View.GONE

        val selectedIndex = activity?.supportFragmentManager?.backStackEntryCount
        // Number of steps that precede the ordered fragments for the selected diet type
        val dietType = DorlaVikDefaults.selectedDietType
        // startIndex here depends on the diet type: personal or "hourly" gives 1, and "daily"
        // gives 2 because it is checked last; for example, depth 4 with a daily diet opens
        // fragmentOrders[2].
        var startIndex = 0
        if (dietType != null) {
            if (dietType.isPersonal || dietType.type == "hourly") startIndex = 1
            if (dietType.type == "daily") startIndex = 2
        }

        activity?.supportFragmentManager?.let {
            with(
                FragmentTransactions.createTransaction(it,
                    R.anim.slide_in_right,
                    R.anim.slide_out_right,
                    R.anim.slide_in_left,
                    R.anim.slide_out_left
                )
            ) {
                replace(
                    R.id.content,
                    FragmentOrderHolder.fragmentOrders[selectedIndex!! - startIndex],
                    null
                )
                // Adding the transaction to the back stack raises the depth that the next step's
                // toolbar reads.
                addToBackStack(null)
                commit()
            }
        }
    }


    override fun onDetach() {
        super.onDetach()
        // Dropping the listener stops button reports to an activity the fragment has left.
        this.stepListener = null
    }

    override fun onResume() {
        super.onResume()
        stepListener?.onResult(
            true,
            requireView().findViewById<CircularProgressButton>(R.id.submit).progress,
            context?.resources?.getString(R.string.nextStep)
        )
        // A new Handler is created on each resume and its post is never cancelled, so the
        // isResumed check keeps a late post from showing the button after a pause.
        Handler().postDelayed({
            if (isResumed) {
                view?.findViewById<CircularProgressButton>(R.id.submit)?.visibility =
                    View.VISIBLE
            }
        }, 500)
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<CircularProgressButton>(R.id.submit)?.visibility =
            View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until a date is set, the button is disabled, unclickable and at progress -2, and that
        // state is reported to the host; resetNoButton later sets it back to 0.
        requireView().findViewById<CircularProgressButton>(R.id.submit)?.isEnabled = false
        requireView().findViewById<CircularProgressButton>(R.id.submit)?.isClickable = false
        requireView().findViewById<CircularProgressButton>(R.id.submit)
            ?.setProgress(-2)

        stepListener?.onResult(
            true,
            requireView().findViewById<CircularProgressButton>(R.id.submit).progress,
            context?.resources?.getString(R.string.nextStep)
        )
        // Date changes on the picker are routed to a MultiCallback wrapping this fragment;
        // onDestroyView removes this listener.
        requireView().findViewById<PersianDatePicker>(R.id.persianDatePicker)
            ?.setOnDateChangedListener(MultiCallback(
                this
            ))
        requireView().findViewById<CircularProgressButton>(R.id.submit)?.setOnClickListener(
            DispatchingClickListener(
                this
            )
        )


        // The fetch starts only after the button and the listeners have been set up.
        presenter?.fetchDiet()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener stops the destroyed view from calling into this fragment.
        view?.findViewById<PersianDatePicker>(R.id.persianDatePicker)
            ?.setOnDateChangedListener(null)
        viewModel2 = null
        // pregnancyDate is set to null here, not back to its empty-string starting value.
        pregnancyDate = null
    }


}
