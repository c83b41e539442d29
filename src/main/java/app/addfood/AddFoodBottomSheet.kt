/*
 * Shows a bottom sheet where the user picks a unit and an amount for one food and logs it to
 * chosen meals. The constructor values are handed to the view model in onViewCreated. The view
 * model's food LiveData then fills the unit spinner, and changes to the food, the amount or the
 * selected unit all rerun updateCalories, which writes the calorie note back into the view model.
 * The add button opens a meal picker whose callback saves the food. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.addfood

import foodlog.quickadd.BaseBottomSheetFragment
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.SelectFoodBinding
import app.diet.FoodUnitConverter
import android.widget.Spinner
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.view.selectFood.SelectFoodViewModel
import kotlin.math.abs
import kotlin.math.roundToInt
import app.foodlog.selectmeal.SelectMealFragment
import app.diet.util.DateUtils

/**
 * A mealType, a timestamp and at least one of label or selectedFood are needed, or onViewCreated
 * shows an error and dismisses; keepOpen decides whether the confirm button is shown.
 */
class AddFoodBottomSheet(
    var label: String? = null,
    private var selectedFood: Food? = null,
    var mealType: String? = null,
    private var timestamp: Long? = null,
    var keepOpen: Boolean? = false,
) : BaseBottomSheetFragment(), SelectMealFragment.MealSelectionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    var binding: SelectFoodBinding? = null

    val viewModel: SelectFoodViewModel by viewModels()

    /**
     * Implemented by the parent fragment or, without one, by the hosting context, as onAttach
     * requires.
     */
    interface FoodActionListener {
        fun onFoodSelected(food: Food)
        fun onFoodAdded(food: Food)
    }

    var listener: FoodActionListener? = null

    class AddFoodDialog(context: Context, themResId: Int) :
        BottomSheetDialog(context, themResId)

    /**
     * The dialog takes its style from getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return AddFoodDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * The cast throws ClassCastException if the parent fragment, or the context when there is no
     * parent, doesn't implement FoodActionListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Try to find the listener in the parent fragment first
        listener = if (parentFragment != null) {
            parentFragment as FoodActionListener
        } else {
            context as FoodActionListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_add_food, container, false)
        // Set the ViewModel for binding so it can listen to LiveData changes
        binding!!.viewModel = viewModel
        // The views follow the LiveData (the confirm button is tappable once progress is 0).
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    /**
     * Drops the listener and every constructor value, so a later onViewCreated on this instance
     * finds them null.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        label = null
        selectedFood = null
        mealType = null
        timestamp = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
            if (mealType == null || timestamp == null || (selectedFood == null && label == null)) {
                Toast.makeText(requireContext(), "خطا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
                dismiss()
            }
            // label is passed as the food id, alongside the food object when there is one.
            viewModel.setArguments(
                foodId = label, food = selectedFood, meal = mealType!!, date = timestamp!!
            )
            viewModel.food.observe(viewLifecycleOwner, Observer { food ->
                if (food != null) {
                    // The food's own units, then the gram unit, which is always offered last.
                    val units = ArrayList<UnitId>()
                    food.foodUnitRatioArray?.mapTo(units) { it.unitId }
                    units.add(UnitId("", false, "5e1c595d883a966e03fb4530", "گرم", ""))
                    val adapter = ArrayAdapter(
                        requireContext(), android.R.layout.simple_spinner_item, units.map { it.name }
                    ).also { adapter ->
                        // Specify the layout to use when the list of choices appears
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }
                    // The spinner is looked up through the root, and nothing happens once the view
                    // is gone.
                    binding?.root?.findViewById<Spinner>(R.id.spinner)?.apply {
                        this.adapter = adapter
                        // The primary unit is selected; an unknown or empty one selects grams.
                        val primary = units.indexOfFirst { it.id == food.primaryFoodUnit }
                        setSelection(if (primary >= 0) primary else units.lastIndex)
                        // The listener maps spinner positions into units, so that list must line
                        // up position by position with the adapter.
                        this.onItemSelectedListener = UnitSpinnerListener(this@AddFoodBottomSheet, units)
                        adapter.notifyDataSetChanged()

                    }
                    // Recomputes the note for the newly loaded food with the current amount.
                    updateCalories()


                }
            })
            // Each amount change refreshes the calorie note.
            viewModel.amount.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    updateCalories()
                }
            })
            viewModel.errorMessage.observe(viewLifecycleOwner, Observer { item ->
                if (!item.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), item, Toast.LENGTH_SHORT).show()
                }
            })
            // A food error closes the sheet, while errorMessage only shows a toast.
            viewModel.foodsError.observe(viewLifecycleOwner, Observer { item ->
                if (item != null) {
                    Toast.makeText(requireContext(), item, Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            })
            // After a successful add, back presses and outside taps no longer close the sheet.
            viewModel.isAdded.observe(viewLifecycleOwner, Observer { item ->
                if (item == true) {
                    setCancelable(false)
                }
            })
            // Once logged: the listener reports it (result, recent foods) and the sheet closes.
            viewModel.isAdded.observe(viewLifecycleOwner, FoodObserver(this, 4))

            // This listener is replaced below when keepOpen is true, and the button is hidden
            // otherwise.
            binding!!.confirmButton.setOnClickListener {
                if (viewModel.isValid()) {
                    selectedFood?.let { it1 -> listener?.onFoodSelected(it1) }
                    setCancelable(false)
                }
            }
            // In a package's food search the confirm button, tappable once an amount is typed, hands the food back.
            if (keepOpen == true) {
                binding!!.confirmButton.setOnClickListener(FoodClickListener(this, 0))
                viewModel.amount.observe(viewLifecycleOwner, FoodObserver(this, 1))
            } else binding!!.confirmButton.visibility = View.GONE  // elsewhere it hands nothing back
            // isSaving is set before the meal picker opens; the save itself starts in
            // onMealsSelected.
            binding!!.addButton.setOnClickListener {
                if (viewModel.isValid()) {
                    viewModel.isSaving.setValue(true)
                    val select = SelectMealFragment()
                    select.arguments = Bundle().apply {
                        putString(
                            "select_meal_title",
                            "ثبت ${viewModel.food.value?.name ?: ""} به عنوان"
                        )
                    }
                    select.listener = this@AddFoodBottomSheet
                    // The picker lives in this sheet's child fragment manager and reports back
                    // through onMealsSelected.
                    select.show(childFragmentManager, "food")
                }
            }
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "خطا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Treats calorieAmount as calories per 100 units of the amount and writes the result into
     * viewModel.note. The amount's sign is dropped, so -40 counts as 40. With the default unit the
     * amount is used as is, e.g. 250 calories and an amount of 40 give 250 / 100 × 40 = 100.
     * Otherwise FoodUnitConverter.scaleByRatio supplies the value instead, and the note adds
     * amount × ratio grams, e.g. 2 at a ratio of 30 shows 60 grams.
     */
    fun updateCalories() {
        val amount = abs(DateUtils.parseFloatSafe(viewModel.amount.value))
        if (amount > 0.0f) {
            // The ratio entry for the unit last chosen in the spinner, since UnitSpinnerListener
            // stores that choice in primaryFoodUnit.
            val selectedUnit =
                viewModel.food.value?.foodUnitRatioArray?.find { it.unitId.id == viewModel.food.value?.primaryFoodUnit }
            // The plain amount is used when there is no ratio for the primary unit or it is the default unit
            val isDefault: Boolean =
                selectedUnit == null || viewModel.food.value
                    ?.primaryFoodUnit == "" || viewModel.food.value
                    ?.primaryFoodUnit == "5e1c595d883a966e03fb4530"

            viewModel.amount.value?.let {
                val calorie = viewModel.food.value!!.foodFact.calorieAmount
                // A calorie amount of -1 or less is shown unchanged; otherwise the product is
                // truncated toward zero by toInt.
                val newCal = if (calorie > -1.0)
                    (viewModel.food.value!!.foodFact.calorieAmount / 100.0f * if (isDefault) {
                        amount.toDouble()
                    } else {
                        FoodUnitConverter.scaleByRatio(selectedUnit, amount).toDouble()
                    }).toInt()
                else viewModel.food.value!!.foodFact.calorieAmount
                if (isDefault) {
                    viewModel.note.setValue("$newCal کالری")
                } else {
                    viewModel.note.setValue("$newCal کالری (${(amount * selectedUnit?.ratio!!).roundToInt()} گرم)")
                }
            }
        } else {
            // A zero amount clears the note.
            viewModel.note.setValue("")
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stores the meals picked in SelectMealFragment and starts the save; the sheet stays
     * uncancelable from here on.
     */
    override fun onMealsSelected(meals: List<String>) {
        viewModel.isSaving.setValue(true)
        viewModel.meals.setValue(meals)
        setCancelable(false)
        viewModel.addFood()
    }
}
