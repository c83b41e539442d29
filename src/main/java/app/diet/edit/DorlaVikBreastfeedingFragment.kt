/*
 * Lets the user view and resubmit a breastfeeding start date in a Persian date picker.
 * createContentView wires the views, keeps submit disabled and asks DietGeneratePresenter to
 * fetchDiet. The presenter answers through showOverview, which turns the stored millisecond string
 * into picker fields, remembers it in breastfeedingStartDate and only then enables submit.
 * SpecialTypeClickListener reads viewModel and breastfeedingStartDate when submit is clicked, so
 * both are in place before submit can be pressed. onDestroyView drops every view reference and
 * per-view value, and a recreated view refills them through a fresh fetch.
 */
package app.diet.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.util.ResultListener
import app.foodlog3.MultiCallback
import app.dorlavik.callbacks.BaseDietCallback
import dorlaVik.presenter.DietGeneratePresenter
import java.text.ParseException
import java.util.Calendar
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import persiandate.PersianDate

class DorlaVikBreastfeedingFragment : MvpListFragment<BaseDietCallback, DietGeneratePresenter>(),
    BaseDietCallback {

    var rootView: View? = null
    var listener: ResultListener? = null
    var datePicker: PersianDatePicker? = null
    var backButton: ImageView? = null
    var dateHolder: PersianDate? = null
    var submitButton: CircularProgressButton? = null
    /**
     * Starts empty, is set only by showOverview, is nulled in onDestroyView and is copied into the
     * view model on submit.
     */
    var breastfeedingStartDate: String? = ""
    var viewModel: DorlaVikOverviewViewModel? = null
    /**
     * Must be assigned before the base class calls createPresenter, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dorlaVikBasePresenter: DietGeneratePresenter

    override fun getState(): ToolBarConfig {
        return createToolBarConfig { isShowing = false }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_gd_breastfeeding_edit, container, false)

        dateHolder = PersianDate()
        submitButton = rootView!!.findViewById(R.id.submit)
        datePicker = rootView!!.findViewById(R.id.persianDatePicker)
        backButton = rootView!!.findViewById(R.id.base_back_button)
        submitButton?.isEnabled = false
        submitButton?.isClickable = false
        // Disabled state paired with progress -2; enableSubmitButton switches it to 0 once a
        // stored date has been shown.
        submitButton?.progress = -2
        datePicker?.setOnDateChangedListener(MultiCallback(this))
        // DEFAULT_VALUE makes the shared listener navigate back; any other index, as on the submit
        // button, saves.
        backButton?.setOnClickListener(SpecialTypeClickListener(this, DEFAULT_VALUE))
        submitButton?.setOnClickListener(SpecialTypeClickListener(this, 1))
        (presenter as DietGeneratePresenter).fetchDiet()
        return rootView
    }

    fun enableSubmitButton() {
        submitButton?.isEnabled = true
        submitButton?.progress = 0
        submitButton?.isClickable = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            listener = context
        }
    }

    fun showError() {
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT)
                .show()

    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        viewModel = dorlaVikOverviewViewModel

        // Without a stored date the picker keeps its defaults and submit stays disabled.
        if (viewModel?.breastfeedingStartDate != null) {
            val persianDateTime = viewModel?.breastfeedingStartDate!!
            try {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = persianDateTime.toLong()
                // The stored text is read as epoch milliseconds, and Calendar.MONTH counts from
                // zero, so it is shifted by one, e.g. 0 becomes 1.
                dateHolder?.setDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DATE)
                )
                // The picker is filled from dateHolder's own year, month and day rather than from
                // the Calendar fields.
                datePicker?.setYearValue(dateHolder!!.year)
                datePicker?.setMonthValue(dateHolder!!.month)
                datePicker?.setDayValue(dateHolder!!.day)
                breastfeedingStartDate = persianDateTime
                enableSubmitButton()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    override fun createPresenter(): DietGeneratePresenter {
        return dorlaVikBasePresenter
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    override fun getInjector(): ActivityInjector? {
        return null
    }

    override fun onRetry() {
        activity?.onBackPressed()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onStop, so the submit button is visible only from resume until stop.
        submitButton?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        submitButton?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()

        backButton = null
        submitButton = null

        // Detaches the MultiCallback so the picker no longer refers to this fragment once the view
        // is gone.
        datePicker?.setOnDateChangedListener(null)
        datePicker = null
        viewModel = null
        // Reset here so a recreated view cannot submit an old value before showOverview runs
        // again.
        breastfeedingStartDate = null
        dateHolder = null
        rootView = null
    }
}
