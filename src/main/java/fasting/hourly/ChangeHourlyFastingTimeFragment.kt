/*
 * A bottom sheet lets the user move the start time of an hourly fasting diet. The diet arrives
 * through the constructor and is pushed into the view model, and the picker starts at the current
 * cycle start. FastingTimeObserver watches two view model streams, timeSaved and errorMessage. On
 * success it shows a toast, notifies the FastingTimeListener and dismisses the sheet. The listener
 * is resolved in onAttach and cleared in onDestroy, while binding exists only from onCreateView to
 * onDestroyView.
 */
package fasting.hourly

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.bottomsheet.BottomSheetLayoutListener
import foodlog.quickadd.BaseBottomSheetFragment
import app.databinding.FastingTimeBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import ir.norrenix.diet.plan.view.fasting.ChangeHourlyFastingTimeViewModel
import app.ui.listeners.DispatchingClickListener
import fasting.model.FastingTime
import app.diet.util.DateUtils

class ChangeHourlyFastingTimeFragment : BaseBottomSheetFragment {

	constructor() : super() {
	}

	/**
	 * Only this constructor sets the diet. When the framework recreates the sheet through the
	 * no-argument constructor, the diet stays null and onViewCreated dismisses the sheet.
	 */
	constructor(fastingDiet: FastingDiet?) : super() {
		this.fastingDiet = fastingDiet
	}

	val viewModel: ChangeHourlyFastingTimeViewModel by viewModels()

	var fastingTimeListener: FastingTimeListener? = null

	var binding: FastingTimeBinding? = null

	var fastingDiet: FastingDiet? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The listener is the parent fragment if there is one, otherwise the host context
		val fragment = parentFragment
		// Whichever one is chosen must implement FastingTimeListener, or this cast throws
		// ClassCastException during attach.
		fastingTimeListener = if (fragment != null) fragment as FastingTimeListener else context as FastingTimeListener
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return TimeBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate<FastingTimeBinding>(inflater, R.layout.bottom_sheet_edit_hourly_fasting_time,
		container,
		false)
		// A lifecycle owner lets LiveData expressions in the layout refresh the views on their
		// own.
		binding!!.lifecycleOwner = this
		binding!!.setViewModel(viewModel)
		return binding!!.root
	}

	override fun onDestroy() {
		super.onDestroy()
		fastingTimeListener = null
		fastingDiet = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Any failure while setting up the sheet ends in a dismissal instead of a crash. This
		// includes a missing diet or a missing fasting time.
		try {
			view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
			if (fastingDiet == null) {
				dismiss()
			}
			viewModel.fasting.value = fastingDiet!!
			binding!!.footerText.text = "شروع ${fastingDiet!!.name}"
			// DateUtils.getCycleStart takes the stored fasting time, and toTimeOfDay splits its
			// result into the day, hour and minute fields that the picker takes.
			val fastingTime: FastingTime = DateUtils.toTimeOfDay(
			DateUtils.getCycleStart(fastingDiet?.fastingTime!!))
			binding!!.fastingTimePicker.setSelectedDay(fastingTime.day)
			binding!!.fastingTimePicker.setSelectedHour(fastingTime.hour)
			binding!!.fastingTimePicker.setSelectedMin(fastingTime.minute)
			binding!!.headerText.setOnClickListener(DispatchingClickListener(this))
			// Mode 0 reads the Boolean save result and mode 1 reads the error text. Tying them to
			// viewLifecycleOwner stops delivery once the view is destroyed.
			viewModel.timeSaved.observe(viewLifecycleOwner, FastingTimeObserver(this, 0))
			viewModel.errorMessage.observe(viewLifecycleOwner, FastingTimeObserver(this, 1))
		}
		catch (e: Exception) {
			dismiss()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// After this point, any binding!! access throws until onCreateView inflates the view
		// again.
		binding = null
	}

	override fun getTheme(): Int {
		return R.style.BottomSheetDialogTheme
	}

	interface FastingTimeListener {
		fun onTimeSelected()
	}
}
