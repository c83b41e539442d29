/*
 * Shows a step of the diet wizard where the user picks a breastfeeding start date on a Persian
 * date picker and continues with a progress button. When the view is created, the button is
 * disabled at progress -2 and fetchDiet is started. showOverview then copies a stored millisecond
 * start date into the picker and enables the button through resetSubmitButton. Each button state
 * change is reported to the host through ResultListener, which is only set while attached.
 * getState and onRetry share the same back-stack arithmetic: getState uses it for the toolbar step
 * title and percent, and onRetry uses it to pick which FragmentOrderHolder entry to show next.
 */
package app.diet.activitylevel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import coach.DispatchingClickListener
import app.foodlog3.MultiCallback
import app.diet.generate.FragmentOrderHolder
import dorlaVik.presenter.DietGeneratePresenter
import app.dorlavik.callbacks.BaseDietCallback
import dorlaVik.DorlaVikDefaults
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import java.text.ParseException
import java.util.Calendar
import kotlin.math.ceil
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker
import persiandate.PersianDate
import app.diet.util.ResultListener
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig

internal class BreastfeedingFragment : HiltBreastfeedingFragment<BaseDietCallback, DietGeneratePresenter>, BaseDietCallback {
    /**
     * Both views are looked up on every access, so they are null whenever the fragment has no
     * view.
     */
    private val persianDatePicker: PersianDatePicker? get() = view?.findViewById(R.id.persianDatePicker)
    private val submit: CircularProgressButton? get() = view?.findViewById(R.id.submit)

    /**
     * The host callback is set in onAttach only if the context implements ResultListener, and it
     * is cleared in onDetach.
     */
    private var listener: ResultListener? = null
    /**
     * This stays null when the no-argument constructor is used, so getInjector then returns null.
     */
    private var toolBarChangeListener: ActivityInjector? = null
    lateinit var dorlaVikBasePresenter: DietGeneratePresenter

    override fun getInjector(): ActivityInjector? {
        return toolBarChangeListener
    }

    constructor() : super()

    override fun getState(): ToolBarConfig {
        val stackCount = activity?.supportFragmentManager?.backStackEntryCount
        var notCountingThis = 0

        // Personal and fasting diets skip a step, so it is left out of the count
        val selectedDiet = DorlaVikDefaults.selectedDietType
        // when takes only the first matching branch, so the result is 1 for a personal diet or a
        // fasting one and 0 otherwise. Example: a back stack of 4, one skipped step and a
        // fragmentCount of 8 give the title step 3 of 8 and a percent of ceil(12.5 × 3) =
        // ceil(37.5) = 38.
        when {
            selectedDiet?.isPersonal == true -> notCountingThis = 1
            selectedDiet?.fasting != null -> notCountingThis++
        }

        return createToolBarConfig {
            isShowing = true
            haveBackButton = true
            title = "قدم ${stackCount!! - notCountingThis} از ${FragmentOrderHolder.fragmentCount()}"
            isProgressShowing = true
            percent = ceil((100F / FragmentOrderHolder.fragmentCount()) * (stackCount - notCountingThis).toFloat()).toInt()
        }
    }

    private var selectedDate: PersianDate? = null

    companion object {
        private const val DEFAULT_TYPE = 0
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gd_breastfeeding,
            container,
            false)
    }

    var viewModel: DorlaVikOverviewViewModel? = null
    /**
     * This holds the raw millisecond string from the view model, next to the values copied into
     * the picker.
     */
    var startDate: String? = ""

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        viewModel = dorlaVikOverviewViewModel
        val breastFeedingStartDate = dorlaVikOverviewViewModel.breastfeedingStartDate
        if (breastFeedingStartDate != null) {
            this.startDate = breastFeedingStartDate
            // toLong throws NumberFormatException for a non-numeric string; it is caught, so the
            // picker and button are left unchanged.
            try {
                val date = Calendar.getInstance()
                date.timeInMillis = breastFeedingStartDate.toLong()
                // Calendar months are zero-based, hence the +1 before the month is passed to
                // setDate.
                selectedDate?.setDate(date[Calendar.YEAR],
                    date[Calendar.MONTH] + 1,
                    date[Calendar.DAY_OF_MONTH])
                persianDatePicker?.yearValue = selectedDate!!.year
                persianDatePicker?.monthValue = selectedDate!!.month
                persianDatePicker?.dayValue = selectedDate!!.day
                // Only a successfully parsed start date reaches this call that enables the button.
                resetSubmitButton()
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }
    }

    override fun createPresenter() = dorlaVikBasePresenter

    override fun onRetry() {
        // The button is hidden, then FragmentOrderHolder.fragmentOrders is opened at the index
        // equal to the step number shown by getState, with slide animations. The transaction is
        // added to the back stack so that going back returns here.
        submit?.visibility = View.GONE
        val stackSize = activity?.supportFragmentManager?.backStackEntryCount
        var notCountingThis = 0

        val selectedDiet = DorlaVikDefaults.selectedDietType
        when {
            selectedDiet?.isPersonal == true -> notCountingThis = 1
            selectedDiet?.fasting != null -> notCountingThis++
        }
        activity?.supportFragmentManager?.let { FragmentTransactions.createTransaction(it, R.anim.slide_in_right,
            R.anim.slide_out_right,
            R.anim.slide_in_left,
            R.anim.slide_out_left) }?.replace(R.id.content,
            FragmentOrderHolder.fragmentOrders[stackSize!! -
                    notCountingThis],
            null)
            ?.addToBackStack(null)
            ?.commit()
    }

    constructor(toolBarChange: ActivityInjector) : this() {
        this.toolBarChangeListener = toolBarChange
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // The current button progress is reported to the host on every resume, and the button,
        // hidden by onStop, is shown again 500 ms later.
        listener?.onResult(true, submit!!.progress, context?.resources?.getString(R.string.nextStep))
        Handler().postDelayed({ submit?.visibility = View.VISIBLE }, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh PersianDate is needed here because showOverview copies the stored date into it.
        selectedDate = PersianDate()
        submit?.isEnabled = false
        submit?.isClickable = false
        // Progress -2 with the button disabled is the waiting state, until resetSubmitButton sets
        // progress 0 and enables the button.
        submit?.progress = -2
        listener?.onResult(true, submit!!.progress, context?.resources?.getString(R.string.nextStep))
        persianDatePicker?.setOnDateChangedListener(
            MultiCallback(this))
        submit?.setOnClickListener(DispatchingClickListener(this))
        // The fetch is started only after the listeners and the waiting state are in place.
        presenter.fetchDiet()
    }

    override fun onStop() {
        super.onStop()
        submit?.visibility = View.GONE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The date listener and the per-view state are dropped here; selectedDate is rebuilt in
        // onViewCreated.
        persianDatePicker?.setOnDateChangedListener(null)
        viewModel = null
        startDate = null
        selectedDate = null
    }

    /**
     * showError also calls this, so a failed attempt leaves the button usable again.
     */
    fun resetSubmitButton() {
        submit?.isEnabled = true
        submit?.progress = 0
        submit?.isClickable = true
        listener?.onResult(true, submit!!.progress, context?.resources?.getString(R.string.nextStep))
    }

    fun showError() {
        resetSubmitButton()
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            listener = context
        }
    }
}
