/*
 * Shows a bottom sheet for changing the amount and unit of one logged food, or for deleting it.
 * The food log comes in through the secondary constructor and is copied into EditFoodLogViewModel
 * in onViewCreated. The helper listeners and observers then call back into this fragment's public
 * members. Each amount or unit change reruns updateCalorieText, which writes the calorie line into
 * mealTitle. While a save or delete request runs, the sheet is not cancelable. A successful result
 * reaches the host through FoodEditCallback before the sheet is dismissed.
 */
package app.foodlog.edit

import foodlog.quickadd.BaseBottomSheetFragment
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.EditFoodLogBinding
import app.food.navigation.FoodFactsSheet
import app.foodlog.FoodLogAndFood
import app.diet.FoodUnitConverter
import app.diet.FoodUnitMatcher
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.foodAndLog.foodLog.view.editFoodLog.EditFoodLogViewModel
import app.meal.ChangeMealDialog
import app.diet.util.DateUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class EditFoodLogFragment() : BaseBottomSheetFragment(), FoodFactsSheet.FoodFactsListener {
    /**
     * Host that hears about a successful edit or delete; it is set in onAttach and cleared in
     * onDetach.
     */
    var listener: FoodEditCallback? = null
    var binding: EditFoodLogBinding? = null
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Held only in this field, so a fragment built through the empty constructor has no food log
     * and closes itself in onViewCreated.
     */
    var foodLog: FoodLogAndFood? = null
    var foodLogId: String? = null
    /**
     * FoodLogClickListener reads this with !!; false sends save and delete through the
     * confirmation dialog unless the preference skips it.
     */
    var editMode: Boolean?= null
    val viewModel: EditFoodLogViewModel by viewModels()

    constructor(
        foodLogAndFood: FoodLogAndFood,
        foodLogId: String?,
        editMode: Boolean?
    ) : this() {
        this.foodLog = foodLogAndFood
        this.foodLogId = foodLogId
        this.editMode = editMode
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return EditFoodDialog(requireContext(), theme)
    }

    /**
     * Takes calorieAmount per 100 of the amount: 250 calories and 40 grams give 250 / 100 × 40 =
     * 100, truncated by toInt. Units with a ratio go through FoodUnitConverter.scaleByRatio
     * instead, and the text adds ratio × amount rounded as grams, so ratio 30 and amount 2 show
     * 60. A calorieAmount of -1 or lower is shown unchanged, and a zero amount clears the title.
     */
    fun updateCalorieText() {
        abs(DateUtils.parseFloatSafe(viewModel.amount.value)).let { livedAmount ->
            if (livedAmount > 0) {
                // The log's own unit wins; without one the food's primary unit is used.
                viewModel.foodLogAndFood.value!!.let { foodLogAndFood ->
                    (foodLogAndFood.foodLog.unit ?: foodLogAndFood.food!!.primaryFoodUnit)
                }.let { unitId ->
                    val foodUnitRatioArray = viewModel.foodLogAndFood.value!!.food!!.foodUnitRatioArray?.firstOrNull {
                        FoodUnitMatcher.hasUnitId(it, unitId)
                    }
                    // grams, an empty unit and units without a ratio take the amount as it is
                    ((unitId == "" || unitId == "5e1c595d883a966e03fb4530" || foodUnitRatioArray == null)).let { calToGram ->
                        (if (viewModel.foodLogAndFood.value!!.food!!.foodFact.calorieAmount > -1) {
                            (viewModel.foodLogAndFood.value!!.food!!.foodFact.calorieAmount / 100.0f * if (calToGram)
                                livedAmount
                             else
                                FoodUnitConverter.scaleByRatio(foodUnitRatioArray, livedAmount)
                            ).toInt()
                        } else
                            viewModel.foodLogAndFood.value!!.food!!.foodFact.calorieAmount).let {
                            if (calToGram)
                                viewModel.mealTitle.value = "$it کالری"
                            else
                                viewModel.mealTitle.value = "$it کالری (${((foodUnitRatioArray?.ratio!! * livedAmount).roundToInt())} گرم)"
                        }
                    }
                }
            } else
                viewModel.mealTitle.value = ""
        }
    }

    /**
     * The spinner position indexes straight into the units list that UnitSelectionListener also
     * receives, so both must keep the same order.
     */
    fun setupUnitSpinner() {
        (foodLog?.food?.foodUnitRatioArray).let { ratios ->
            with(foodLog!!.foodLog) {
                (this.unit ?: foodLog!!.food!!.primaryFoodUnit)
            }.let { unitId ->
                val units = ArrayList<UnitId>()
                // With no ratio list, the spinner offers only the gram entry.
                ratios?.mapTo(units) { it.unitId }
                // the gram unit is always offered last
                units.add(UnitId("", false, "5e1c595d883a966e03fb4530", "گرم", ""))
                ArrayAdapter(requireContext(), R.layout.row_spinner, units.map { it.name }).let { adapter ->
                    adapter.setDropDownViewResource(R.layout.row_spinner)
                    binding!!.mealSpinner.adapter = adapter
                }
                binding!!.mealSpinner.onItemSelectedListener = UnitSelectionListener(this, units)
                // An empty unit id selects the gram entry at the end; an id found nowhere in the
                // list posts no selection.
                if (unitId == "") {
                    // The selection is posted 100 ms later; setting it fires
                    // UnitSelectionListener, which stores the unit and refreshes the calorie text.
                    Handler().postDelayed({ binding!!.mealSpinner.setSelection(units.lastIndex) }, 100)
                } else {
                    units.forEachIndexed { index, unit ->
                        if (unit.id == unitId) {
                            // Each matching entry posts its own selection, so with duplicate ids
                            // the last one applies.
                            Handler().postDelayed({ binding!!.mealSpinner.setSelection(index) }, 100)
                        }
                    }
                }
            }
        }
        // Tapping the title opens FoodFactsSheet through FoodLogClickListener's default branch.
        binding!!.titleText.setOnClickListener(FoodLogClickListener(this, 2))
    }

    /**
     * changeType goes to ConfirmDialogCallback, which runs the update for 2 and the delete for 3;
     * the dialog cannot be dismissed by back or an outside touch.
     */
    fun showConfirmDialog(
        title: String,
        dietName: String,
        changeType: Int
    ) {
        ChangeMealDialog(
            requireActivity(),
            title,
            dietName,
            ConfirmDialogCallback(
                changeType,
                this
            )
        ).let { dialog ->
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment must implement FoodEditCallback or the cast throws; without a parent,
        // the hosting context must implement it.
        listener = parentFragment?.let { it as FoodEditCallback } ?: context as FoodEditCallback?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is bound into the layout so the layout's data bindings can read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_edit_food_log, container, false)
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        foodLog = null
        editMode = null
        foodLogId = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetShowListener(
                    this
                )
            )
            // Without a food log the sheet is dismissed; any exception in this setup is printed
            // and also dismisses it.
            if (foodLog == null)
                dismiss()
            // This must come before the amount observer is added, because that observer calls
            // updateCalorieText, which reads the view model's foodLogAndFood with !!.
            viewModel.bindFoodLog(foodLog!!)
            setupUnitSpinner()
            // The index picks the observer's branch: 0 update result, 1 delete result, 2 error
            // message, 3 amount.
            viewModel.updateSuccess.observe(viewLifecycleOwner, FoodLogObserver(this, 0))
            viewModel.deleteSuccess.observe(viewLifecycleOwner, FoodLogObserver(this, 1))
            viewModel.errorMessage.observe(viewLifecycleOwner, FoodLogObserver(this, 2))
            binding!!.saveButton.setOnClickListener(FoodLogClickListener(this, 0))
            binding!!.deleteButton.setOnClickListener(FoodLogClickListener(this, 1))
            viewModel.amount.observe(viewLifecycleOwner, FoodLogObserver(this, 3))
            // Lets the window resize for the keyboard that focusing the amount field brings up.
            dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            binding!!.amountInput.requestFocus()
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is non-null only between onCreateView and onDestroyView.
        binding = null
        viewCache.clear()
    }

    /**
     * onCreateDialog passes this theme to EditFoodDialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    class EditFoodDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    class ConfirmDialogCallback(
        private val changeType: Int,
        private val fragment: EditFoodLogFragment
    ) : ChangeMealDialog.ChangeMealDialogCallback {

        /**
         * The requested change runs from cancel() below, not from here.
         */
        override fun saveAndApply() {}

        override fun cancel() {
            // 2 edits the food log, 3 deletes it
            when (changeType) {
                2 -> {
                    // Like the click path, this path locks the sheet before the request;
                    // FoodLogObserver unlocks it when a result arrives.
                    fragment.isCancelable = false
                    fragment.viewModel.updateFoodLog()
                }
                3 -> {
                    fragment.isCancelable = false
                    fragment.viewModel.deleteFoodLog()
                }
                else -> Unit
            }
        }

    }

    /**
     * FoodLogObserver calls these with the view model's food log after a successful update or
     * delete, before the sheet closes.
     */
    interface FoodEditCallback {

        fun onFoodEdited(foodLogAndFood: FoodLogAndFood)

        fun onFoodDeleted(foodLogAndFood: FoodLogAndFood)
    }
}
