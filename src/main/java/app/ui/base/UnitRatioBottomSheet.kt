/*
 * Shows a bottom sheet that edits one unit ratio entry through a fragment-scoped
 * CreateZenveZoUnitRatioViewModel. The ratio array passed to the constructor is handed to the view
 * model once the view exists. The unit names go to the unit picker opened from the title. Clicks
 * are delegated to UnitRatioClickListener by action code, and the picker reports its choice back
 * through onUnitPicked. Results leave through the UnitRatioListener taken from the parent fragment
 * or host in onAttach, and onDetach clears that listener together with both constructor arguments.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.CreateZenveZoUnitRatioBinding
import coach.BottomSheetShowListener
import jalnorex.JalnoRexBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.createUnitRatio.CreateZenveZoUnitRatioViewModel

class UnitRatioBottomSheet(
    var ratioArray: FoodUnitRatioArray?,
    var unitNames: List<String>?
) : BaseBottomSheetFragment(),
    JalnoRexBottomSheet.JalnoRexListener {

    /**
     * Lets the framework recreate the fragment with no arguments; both fields are then null, so
     * the view model receives a null ratio array.
     */
    constructor() : this(null, null)

    var binding: CreateZenveZoUnitRatioBinding? = null

    val viewModel by viewModels<CreateZenveZoUnitRatioViewModel>()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onUnitPicked(unitId: UnitId) {

        // Records the picked unit and also rewrites the unit of the current ratio object in place;
        // when no ratio is loaded, only the selection changes.
        viewModel.selectedUnit.value = unitId
        viewModel.ratio.value?.unitId = unitId
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        RatioBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host activity; whichever is used must
        // implement UnitRatioListener or the cast throws ClassCastException.
        listener = if (parentFragment != null) parentFragment as UnitRatioListener else context as UnitRatioListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_creaate_personal_food_unit_ratio,
            container,
            false
        )
        binding?.apply {
            // Needed so LiveData bound in the layout updates while this sheet's view is alive.
            lifecycleOwner = this@UnitRatioBottomSheet
            viewModel = this@UnitRatioBottomSheet.viewModel
        }
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops references to the host and to the arguments once the sheet is detached.
        listener = null
        ratioArray = null
        unitNames = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any failure while wiring the view, such as a missing dialog window, dismisses the sheet
        // instead of leaving it half set up.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetShowListener(this@UnitRatioBottomSheet)
            )
            viewModel.setSelectedRatio(ratioArray)
            // Action codes 0, 1 and 2 select the branches in UnitRatioClickListener.
            binding!!.cancelButton.setOnClickListener(
                UnitRatioClickListener(this@UnitRatioBottomSheet, 0)
            )
            binding!!.saveButton.setOnClickListener(
                UnitRatioClickListener(this@UnitRatioBottomSheet, 1)
            )
            binding!!.titleText.setOnClickListener(
                UnitRatioClickListener(this@UnitRatioBottomSheet, 2)
            )
            // Makes the sheet's content resize when the keyboard opens rather than being covered
            // by it.
            dialog?.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        } catch (ignored: Exception) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The click listener dereferences binding with !!, so it only works between onCreateView
        // and this point.
        binding = null
    }

    class RatioBottomSheetDialog(context: Context, theme: Int) :
        com.google.android.material.bottomsheet.BottomSheetDialog(context, theme)

    interface UnitRatioListener {
        fun onRatioUpdated(ratio: FoodUnitRatioArray)
        fun onRatioConfirmed(ratio: FoodUnitRatioArray)
    }

    var listener: UnitRatioListener? = null

    companion object {
        /**
         * Serves both as the lower bound a ratio must exceed and as the flags passed to
         * hideSoftInputFromWindow.
         */
        const val DEFAULT_FLAG = 0
    }
}
