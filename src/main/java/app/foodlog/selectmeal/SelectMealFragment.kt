/*
 * Shows a bottom sheet that lists the six meals of the day as checkable rows, all unchecked at
 * first. onAttach runs injection and finds the MealSelectionListener. onCreateView inflates the
 * binding, and onViewCreated fills the adapter and subscribes ActionDispatcher to the adapter's
 * selection stream. The binding lives from onCreateView to onDestroyView, while the listener and
 * the subscription are released in onDetach.
 */
package app.foodlog.selectmeal

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SelectMealBinding
import coach.ActionDispatcher
import coach.BottomSheetShowListener
import coach.DispatchingClickListener
import app.diet.util.DateUtils
import app.garrifen.SelectMealModel
import foodlog.quickadd.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.view.selectMeal.SelectMealViewModel

/**
 * select meal fragment
 */
class SelectMealFragment : BaseBottomSheetFragment() {

  /**
   * Callback that the parent fragment, or failing that the host context, must implement; onAttach
   * casts to it.
   */
  interface MealSelectionListener {
    fun onMealsSelected(meals: List<String>)
  }

  val viewModel: SelectMealViewModel by viewModels()
  /**
   * Not assigned in this class, but setupMealList reads it, so it must hold an adapter before
   * onViewCreated runs or the resulting exception dismisses the sheet.
   */
  lateinit var adapter: SelectMealAdapter
  private var binding: SelectMealBinding? = null
  var listener: MealSelectionListener? = null
  private var subscription: Disposable? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    (generatedComponent() as app.food.navigation.AddFoodActivityComponent).inject(this)
    // A non-null parent fragment that doesn't implement the interface throws ClassCastException
    // here; a null parent falls back to the context, which must then implement it.
    listener = parentFragment as MealSelectionListener? ?: context as MealSelectionListener
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return SelectMealDialog(requireContext(), R.style.BottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = DataBindingUtil.inflate<SelectMealBinding>(inflater, R.layout.bottom_sheet_select_meal,  container, false)
    this.binding = binding
    binding.lifecycleOwner = this
    binding.setViewModel(viewModel)
    return binding.root
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
    subscription?.dispose()
    subscription = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Any failure while wiring the list or the click listener, such as a missing adapter,
    // dismisses the sheet instead of crashing.
    try {
      view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
      setupMealList()
      binding!!.rootLayout.setOnClickListener(DispatchingClickListener(this))
    } catch (e: Exception) {
      this.dismiss()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the destroyed view isn't held; the binding!! calls throw if they run after this.
    binding = null
  }

  override fun getTheme(): Int = R.style.BottomSheetDialogTheme

  class SelectMealDialog(
    context: Context,
    theme: Int
  ): BottomSheetDialog(context, theme)

  private fun setupMealList() {
    val layoutManager = LinearLayoutManager(context)
    binding!!.mealList.layoutManager = layoutManager
    binding!!.mealList.adapter = adapter
    // all meals of the day, none selected yet
    val meals = ArrayList<SelectMealModel>()
    /**
     * Each entry pairs the stored key with its display title from DateUtils and starts unchecked;
     * getSelectedNames later returns the keys.
     */
    meals.add(SelectMealModel("breakfast", DateUtils.getMealTitle("breakfast"), false))
    meals.add(SelectMealModel("snack1", DateUtils.getMealTitle("snack1"), false))
    meals.add(SelectMealModel("lunch", DateUtils.getMealTitle("lunch"), false))
    meals.add(SelectMealModel("snack2", DateUtils.getMealTitle("snack2"), false))
    meals.add(SelectMealModel("dinner", DateUtils.getMealTitle("dinner"), false))
    meals.add(SelectMealModel("snack3", DateUtils.getMealTitle("snack3"), false))
    adapter.items = meals
    adapter.notifyDataSetChanged()
    /**
     * Each value the adapter's subject emits goes to ActionDispatcher. Errors reach RxJava's
     * missing-error handler, completion and subscribe are no-ops, and the Disposable is kept for
     * onDetach.
     */
    subscription =
      adapter.selectionStream.subscribe(
        ActionDispatcher(this),
        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
        io.reactivex.internal.functions.Functions.emptyConsumer()
      )
  }

  companion object {
    const val VIEW_TYPE = 0
  }
}
