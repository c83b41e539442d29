package diet.packagedetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.blog.reply.ActionClickListener
import app.bottomsheet.BottomSheetLayoutListener
import app.databinding.ProgressListBinding
import app.ui.listeners.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.food.navigation.MealFoodFactsSheet
import foodlog.quickadd.BaseBottomSheetFragment
import diet.meals.FoodAdapter
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.diet.searchMeal.Package

class SelectedPackageDetailFragment constructor() : BaseBottomSheetFragment(), MealFoodFactsSheet.Listener {
  override fun getTheme(): Int {
    return R.style.BottomSheetDialogTheme
  }

  companion object {
    const val INITIAL_VALUE = 0
  }

  var listener: OnPackageSelectedListener? = null
  var selectedPackage: Package? = null
  private var persianMeal: String? = null
  private var binding: ProgressListBinding? = null
  var dietPackageFoodAdapter: FoodAdapter = FoodAdapter();
  /**
   * These values live only in fields. With the no-arg constructor they stay null, and
   * onViewCreated then calls dismiss().
   */
  constructor(selectedPackage: Package, persianMeal: String) : this() {
      this.selectedPackage = selectedPackage
      this.persianMeal = persianMeal
  }

  private var viewCache = mutableMapOf<Int, View>()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // G wins over the host context. Whichever is used must implement OnPackageSelectedListener, or
    // this cast throws ClassCastException.
    listener = (parentFragment ?: context) as OnPackageSelectedListener
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_selected_package_detail, container, false)
    return binding!!.root
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
    selectedPackage = null
    persianMeal = null
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return SelectedPackageDialog(requireContext(), R.style.BottomSheetDialogTheme)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    try{
      view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))

      // Execution continues after dismiss(), and the null-safe calls below tolerate the missing values.
      if (selectedPackage == null || persianMeal == null) {
        dismiss()
      }
      binding!!.setTitle(persianMeal)
      binding!!.setProgress(selectedPackage?.totalCalorie)
      val layoutManager = LinearLayoutManager(getContext())
      binding!!.recyclerView.setLayoutManager(layoutManager)
      // dietPackageFoodAdapter is lateinit. If it is unassigned this throws, and the catch calls
      // dismiss().
      binding!!.recyclerView.setAdapter(dietPackageFoodAdapter)

      // Null when there is no package or no foods. The adapter is then left unfilled and the
      // facts sheet gets an empty list.
      val foodIds = selectedPackage?.foods?.map { item -> item.foodId }?.toMutableList()
      if (foodIds != null) dietPackageFoodAdapter.foods = foodIds
      // Submit picks the package; the calorie line opens its nutrient facts.
      binding!!.actionButton.setOnClickListener(DispatchingClickListener(this))
      binding!!.emptyText.setOnClickListener(ActionClickListener(foodIds ?: emptyList<Any>(), this))
    }catch (e: Exception){
      dismiss()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    viewCache.clear()
  }


  interface OnPackageSelectedListener {
    fun onPackageSelected(pkg: Package)
  }

  class SelectedPackageDialog constructor(context: Context, theme: Int) : BottomSheetDialog(context, theme)
}
