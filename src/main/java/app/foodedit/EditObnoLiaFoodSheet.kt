/*
 * Shows a bottom sheet for editing the amount and unit of one packaged food and reports the result
 * through EditSheetListener. The food arrives through the secondary constructor and is handed to
 * the view model in onViewCreated. The unit spinner is filled from the food's unit ratios plus a
 * fixed gram entry. Picking a unit writes its id into the view model's food and recomputes the
 * calorie label, while FoodEditClickListener carries out the button and title actions. The view
 * binding exists only between onCreateView and onDestroyView, and listener and food are cleared on
 * detach.
 */
package app.foodedit

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.foodlog3.MultiCallback
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.EditZenveZoBinding
import app.diet.FoodUnitConverter
import app.diet.FoodUnitMatcher
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.FoodWithPackageFoodEntityId
import ir.norrenix.diet.foodAndLog.obnoLia.view.create.bottomSheetEdit.EditObnoLiaFoodViewModel
import app.food.navigation.FoodFactsSheet
import app.diet.util.DateUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class EditObnoLiaFoodSheet() : BottomSheetBase(), FoodFactsSheet.FoodFactsListener {

    var listener: EditSheetListener? = null
    var food: FoodWithPackageFoodEntityId? = null
    /**
     * Backing field for binding; the non-null getter throws if it is read before onCreateView or
     * after onDestroyView.
     */
    private var _binding: EditZenveZoBinding? = null
    private val binding get() = _binding!!
    val viewModel: EditObnoLiaFoodViewModel by viewModels()

    companion object {
        const val defaultCode = 0
    }

    /**
     * This is the only path that sets food; onViewCreated ends by dismissing the sheet when food
     * is still null.
     */
    constructor(food: FoodWithPackageFoodEntityId) : this() {
        this.food = food
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Returns the dialog subclass built with the same style that getTheme reports.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return EditSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    /**
     * Rebuilds unitText from the amount and the current unit, with calories taken per 100 grams:
     * for gram, 250 calories and amount 2 give (250 / 100f * 2).toInt() = 5. A null amount text
     * counts as 0, and an amount that is zero after abs clears the label.
     */
    fun updateCalorieLabel() {
        val amountValue = abs(DateUtils.parseFloatSafe(viewModel.amountText.value ?: "0"))
        if (amountValue > 0) {
            val selectedUnitId = viewModel.selectedFood.value!!.food.primaryFoodUnit
            val unitRatios = viewModel.selectedFood.value!!.food.foodUnitRatioArray
            val foodUnitRatioArray = unitRatios?.firstOrNull {
                FoodUnitMatcher.hasUnitId(it, selectedUnitId)
            }
            // Without a matching ratio, or with the gram unit, the amount is already in grams
            val defaultGram = foodUnitRatioArray == null ||
                selectedUnitId == "" ||
                selectedUnitId == "5e1c595d883a966e03fb4530"
            // 1 marks the gram path and 0 a matched non-gram ratio; the later branches test this
            // flag rather than defaultGram.
            val finalRatio = if (defaultGram) 1 else 0
            // A calorie amount of -1 or below is not scaled and is shown unchanged.
            val calorieAmount = if (viewModel.selectedFood.value!!.food.foodFact.calorieAmount > -1) {
                if (finalRatio == 0) {
                    (viewModel.selectedFood.value!!.food.foodFact.calorieAmount / 100f * FoodUnitConverter.scaleByRatio(foodUnitRatioArray!!, amountValue)).toInt()
                } else {
                    (viewModel.selectedFood.value!!.food.foodFact.calorieAmount / 100f * amountValue).toInt()
                }
            } else {
                viewModel.selectedFood.value!!.food.foodFact.calorieAmount
            }
            if (finalRatio != 0) {
                viewModel.unitText.setValue("$calorieAmount کالری")
            } else {
                // The ratio is non-null here because finalRatio is 0 only when a matching ratio
                // was found; ratio 30 and amount 2 show 60 grams.
                viewModel.unitText.setValue("$calorieAmount کالری (${(foodUnitRatioArray?.ratio!! * amountValue).roundToInt()} گرم)")
            }
        } else {
            viewModel.unitText.setValue("")
        }
    }

    /**
     * Fills typeSpinner with the food's unit names in ratio order, followed by gram. Spinner
     * positions therefore match indexes in units, which UnitSelectListener relies on. This reads
     * the food field rather than the view model.
     */
    fun setupUnitSpinner() {
        val unitRatios = food?.food?.foodUnitRatioArray
        val selectedUnitId = food!!.food.primaryFoodUnit
        val units = mutableListOf<UnitId>()
        unitRatios?.forEach { units.add(it.unitId) }
        // Gram is always offered as a unit
        units.add(UnitId("", false, "5e1c595d883a966e03fb4530", "گرم", ""))
        binding.typeSpinner.adapter = ArrayAdapter<String>(requireContext(), R.layout.row_spinner, units.map { it.name }).apply {
            setDropDownViewResource(R.layout.row_spinner)
        }
        binding.typeSpinner.onItemSelectedListener = UnitSelectListener(this, units)

        // With no stored unit the spinner moves to gram, the last entry. Otherwise every unit whose
        // id matches posts its own selection with its index, after 100 ms.
        if (selectedUnitId == "") {
            // Selections are posted after 100 ms, and the changes reach UnitSelectListener, which
            // stores the unit and recomputes the label.
            Handler().postDelayed({ binding.typeSpinner.setSelection(units.size - 1) }, 100L)
        } else {
            var index = 0
            for (unit in units) {
                // currentIndex is captured on each pass so that each posted runnable selects its
                // own position.
                val currentIndex = index++
                if (unit.id == selectedUnitId) {
                    Handler().postDelayed({ binding.typeSpinner.setSelection(currentIndex) }, 100L)
                }
            }
        }
        // Action type 2 falls to the food facts branch of FoodEditClickListener.
        binding.titleText.setOnClickListener(FoodEditClickListener(this, 2))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host context; whichever is used must
        // implement EditSheetListener, or the cast throws ClassCastException.
        listener = ((parentFragment ?: context)) as EditSheetListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_edit_personal_package_food, container, false) as EditZenveZoBinding
        binding.lifecycleOwner = (this)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops both references so the detached sheet keeps neither the host nor the food.
        listener = null
        food = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
            if (food == null) {
                dismiss()
            }
            // bindFood must run before setupUnitSpinner, because spinner selections call
            // updateCalorieLabel, which reads selectedFood from the view model.
            viewModel.bindFood(food!!)
            setupUnitSpinner()
            binding.cancelButton.setOnClickListener(FoodEditClickListener(this, 0))
            binding.saveButton.setOnClickListener(FoodEditClickListener(this, 1))
            // Observed with the view lifecycle, so the callback stops when the view is destroyed.
            viewModel.amountText.observe(viewLifecycleOwner, MultiCallback(this))
            dialog?.window!!.setSoftInputMode(16)
            binding.inputEdit.requestFocus()
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the binding getter, so the view is not kept past onDestroyView.
        _binding = null
    }

    /**
     * Implemented by the parent fragment or the host context, as resolved in onAttach.
     */
    interface EditSheetListener {
        fun onFoodSaved(food: FoodWithPackageFoodEntityId)

        fun onFoodDeleted(food: FoodWithPackageFoodEntityId)
    }

    class EditSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
}
