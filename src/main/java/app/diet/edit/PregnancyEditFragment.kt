/*
 * Lets the user set a pregnancy start date on a Persian date picker and submit it.
 * createContentView inflates the layout, holds the submit button inert, wires the picker and
 * button listeners and asks the presenter to fetch the diet. When showOverview later receives a
 * view model, it passes the stored start date (or the current time) to setStartDate, which fills
 * the picker and re-enables the button. View fields are cleared in onDestroyView, and the submit
 * button is hidden between onStop and onResume.
 */
package app.diet.edit

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import app.diet.util.ResultListener
import app.foodlog3.MultiCallback
import app.dorlavik.callbacks.BaseDietCallback
import dorlaVik.presenter.DietGeneratePresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker
import java.text.ParseException
import java.util.Calendar
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import persiandate.PersianDate
import app.base.ActivityInjector
import app.base.ToolBarConfig
import app.base.createToolBarConfig

class PregnancyEditFragment : MvpPagerFragment<BaseDietCallback, DietGeneratePresenter>(),
	BaseDietCallback {

	@JvmField
	var rootView: View? = null
	@JvmField
	var navigator: ResultListener? = null
	@JvmField
	var datePicker: PersianDatePicker? = null
	@JvmField
	var backButton: ImageView? = null
	@JvmField
	var submitButton: CircularProgressButton? = null
	@JvmField
	var viewModel: DorlaVikOverviewViewModel? = null
	lateinit var dorlaVikBasePresenter: DietGeneratePresenter

	/**
	 * The toolbar is hidden on this screen.
	 */
	override fun getState(): ToolBarConfig =
		createToolBarConfig { isShowing = false }

	override fun createContentView(
		inflater: LayoutInflater,
		group: ViewGroup?,
		bundle: Bundle?
	): View? {
		rootView = inflater.inflate(R.layout.fragment_gd_pregnancy_edit, group, false)
		submitButton = rootView!!.findViewById(R.id.submit)
		backButton = rootView!!.findViewById(R.id.base_back_button)
		datePicker = rootView!!.findViewById(R.id.persianDatePicker)

		// The negative progress value, together with the disabled and unclickable flags, keeps the
		// button inert until resetSubmitButton sets progress 0 once a date is shown.
		submitButton?.progress = -2
		submitButton?.isEnabled = false
		submitButton?.isClickable = false

		datePicker?.setOnDateChangedListener(MultiCallback(this))
		// 0: back button, 1: submit button
		backButton?.setOnClickListener(PregnancyClickListener(this, 0))
		submitButton?.setOnClickListener(PregnancyClickListener(this, 1))

		(presenter as DietGeneratePresenter?)?.fetchDiet()
		return rootView
	}

	/**
	 * Only setStartDate calls this, after the picker is filled, so the user can submit only once a
	 * date is on screen.
	 */
	fun resetSubmitButton() {
		submitButton?.isEnabled = true
		submitButton?.progress = 0
		submitButton?.isClickable = true
	}

	@JvmField
	var persianDate = PersianDate()
	@JvmField
	var startDate: String? = ""

	// Converts the epoch-millis date to the Persian calendar and shows it in the picker
	@SuppressLint("SimpleDateFormat")
	fun setStartDate(date: String) {
		// The raw epoch-millis string is kept as received, before any conversion.
		startDate = date
		try {
			val c = Calendar.getInstance()
			// toLong throws NumberFormatException for a non-numeric string, and the catch below
			// handles only ParseException, so that exception reaches the caller.
			c.timeInMillis = date.toLong()
			// Calendar months are zero-based, so adding 1 makes them 1-based; for example, a March
			// timestamp gives MONTH 2, which is passed as 3.
			persianDate.setDate(
				c.get(Calendar.YEAR),
				c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH)
			)
			// The picker takes the year, month and day read back from persianDate, not the
			// Calendar fields.
			datePicker?.yearValue = persianDate.year
			datePicker?.monthValue = persianDate.month
			datePicker?.dayValue = persianDate.day
			resetSubmitButton()
		} catch (e: ParseException) {
			e.printStackTrace()
		}
	}

	fun showError() {
		Toast.makeText(
			context,
			"\u062e\u0637\u0627.\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
			Toast.LENGTH_SHORT
		).show()
	}

	/**
	 * navigator is set only when the host activity implements ResultListener; otherwise it stays
	 * null.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is ResultListener) {
			navigator = context
		}
	}

	/**
	 * The date listener is cleared before the picker reference is dropped, so the picker no longer
	 * refers to this fragment; startDate becomes null here even though it starts as an empty
	 * string.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		backButton = null
		submitButton = null
		datePicker?.setOnDateChangedListener(null)
		datePicker = null
		viewModel = null
		startDate = null
		rootView = null
	}

	override fun getInjector(): ActivityInjector? {
		return null
	}

	/**
	 * A null pregnancyStartDate falls back to the current epoch millis, so the picker then shows
	 * today.
	 */
	override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
		viewModel = dorlaVikOverviewViewModel
		if (dorlaVikOverviewViewModel.pregnancyStartDate != null) {
			setStartDate(
				dorlaVikOverviewViewModel.pregnancyStartDate!!
			)
		} else {
			setStartDate(System.currentTimeMillis().toString())
		}
	}

	/**
	 * dorlaVikBasePresenter must be assigned before this runs; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	override fun createPresenter(): DietGeneratePresenter = dorlaVikBasePresenter

	/**
	 * A retry goes back through the activity rather than fetching again.
	 */
	override fun onRetry() {
		activity?.onBackPressed()
	}

	override fun onDetach() {
		super.onDetach()
	}

	/**
	 * Before createContentView or after onDestroyView, submitButton is null and the ?. call does
	 * nothing.
	 */
	override fun onStop() {
		super.onStop()
		submitButton?.visibility = View.GONE
	}

	override fun onResume() {
		super.onResume()
		submitButton?.visibility = View.VISIBLE
	}
}
