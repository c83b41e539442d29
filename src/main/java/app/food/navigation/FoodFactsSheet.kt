/*
 * Shows a bottom sheet with a logged food's name, its amount and a list of nutrient values scaled
 * to that amount. The food comes in through the constructor and is kept in a field that onDetach
 * clears. onViewCreated reads the food and picks the logged unit, or else the food's primary unit.
 * It finds the matching unit ratio, writes the amount description and calls showFoodFacts with the
 * same gram-or-unit decision. showFoodFacts builds the rows and binds them to the RecyclerView
 * through FactAdapter, and every view lookup goes through findCachedViewById, whose cache is
 * emptied in onDestroyView.
 */
package app.food.navigation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diet.util.DateUtils
import app.foodlog.FoodLogAndFood
import app.meal.FactAdapter
import coach.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel

class FoodFactsSheet : BottomSheetDialogFragment {


   /**
    * Set only by the one-argument constructor and cleared in onDetach; onViewCreated dismisses the
    * sheet when it is null.
    */
   private   var food: FoodLogAndFood? =null
    /**
     * Filled in onAttach from the parent fragment or, when there is none, from the host context.
     */
    private   var listener: FoodFactsListener? = null

  /**
   * Replaced with a new FactAdapter on each showFoodFacts call and then attached to the list.
   */
  private  var      adapter: FactAdapter? = null
/**
 * Used when the framework recreates the fragment; food stays null then, so onViewCreated dismisses
 * the sheet.
 */
constructor() : super()

    constructor(food: FoodLogAndFood) : super() {
        this.food = food
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Returns the FoodFactsDialog subclass instead of a plain sheet dialog, built with the same
     * theme that getTheme reports.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FoodFactsDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }


    interface FoodFactsListener {

    }

    /**
     * Builds one row per nutrient. Each stored value is divided by 100 and multiplied by the
     * amount in grams, which is foodLogAmount itself when isGram is true and foodUnitRatio times
     * foodLogAmount otherwise. The result then goes to DateUtils.roundTo with 1; for example, 20
     * protein, ratio 30 and amount 2 give 20/100 × 60 = 12. foodUnitRatio is dereferenced only
     * when isGram is false, and a null fact or ratio there throws, which the catch in
     * onViewCreated turns into a dismiss.
     */
    fun showFoodFacts(isGram: Boolean, foodLogAmount: Float, foodUnitRatio: Float?) {
        val factList = ArrayList<AverageFactModel>()

        // Unlike the other rows, calories are truncated with toInt before rounding: 250 per 100
        // over 45 grams is 112.5, shown as 112.
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("calorieAmount"),
                DateUtils.getFactUnit("calorieAmount"), DateUtils.roundTo(
                    (food?.food?.foodFact?.calorieAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!! * foodLogAmount).toDouble()
                            )).toInt().toDouble(), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("proteinAmount"),
                DateUtils.getFactUnit("proteinAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.proteinAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!! * foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("carbohydrateAmount"),
                DateUtils.getFactUnit("carbohydrateAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.carbohydrateAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!! * foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("fatAmount"),
                DateUtils.getFactUnit("fatAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.fatAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!! * foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("sugarAmount"),
                DateUtils.getFactUnit("sugarAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.sugarAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!! * foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("fiberAmount"),
                DateUtils.getFactUnit("fiberAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.fiberAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!!* foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("sodiumAmount"),
                DateUtils.getFactUnit("sodiumAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.sodiumAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!! * foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("potassiumAmount"),
                DateUtils.getFactUnit("potassiumAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.potassiumAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!! * foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("calciumAmount"),
                DateUtils.getFactUnit("calciumAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.calciumAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!! * foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("magnesiumAmount"),
                DateUtils.getFactUnit("magnesiumAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.magnesiumAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!!* foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("phosphorAmount"),
                DateUtils.getFactUnit("phosphorAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.phosphorAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!!* foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("ironAmount"),
                DateUtils.getFactUnit("ironAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.ironAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!!* foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("saturatedFatAmount"),
                DateUtils.getFactUnit("saturatedFatAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.saturatedFatAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!!* foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("monounsaturatedFatAmount"),
                DateUtils.getFactUnit("monounsaturatedFatAmount"),
                DateUtils.roundTo(
                    food?.food?.foodFact?.monounsaturatedFatAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!!* foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("polyunsaturatedFatAmount"),
                DateUtils.getFactUnit("polyunsaturatedFatAmount"),
                DateUtils.roundTo(
                    food?.food?.foodFact?.polyunsaturatedFatAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!!* foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("transFatAmount"),
                DateUtils.getFactUnit("transFatAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.transFatAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!!* foodLogAmount).toDouble()
                            ), 1
                )
            )
        )
        factList.add(
            AverageFactModel(
                DateUtils.getFactLabel("cholesterolAmount"),
                DateUtils.getFactUnit("cholesterolAmount"), DateUtils.roundTo(
                    food?.food?.foodFact?.cholesterolAmount!!/100F * (if (isGram) foodLogAmount.toDouble() else (foodUnitRatio!! * foodLogAmount).toDouble()
                            ), 1
                )
            )
        )

        // Keep only facts whose amount is above -1
        val filteredFactList = factList.filter { it.amount > -1 }
        // Mutable copy that is handed to the adapter's setItems, keeping the insertion order of
        // the rows above.
        val items = filteredFactList.toMutableList()

        // A fresh adapter is created on each call, so rows from an earlier call are not carried
        // over.
        adapter = FactAdapter()
        adapter!!.setData(true,null, false)
        val ll = LinearLayoutManager(context)
        // The layout manager and the adapter are set through two lookups of the same id, and the
        // second is served from cachedViews. If the view does not exist yet, both lookups return
        // null and nothing is bound.
        findCachedViewById<RecyclerView>(R.id.foodFactsRecyclerView)?.apply {
            layoutManager = ll
        }

        findCachedViewById<RecyclerView>(R.id.foodFactsRecyclerView)?.apply {
            adapter = this@FoodFactsSheet.adapter
        }

        adapter?.setItems(items)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)



        // The parent fragment takes precedence over the host context; whichever is used must
        // implement FoodFactsListener, or the cast throws ClassCastException.
        listener = if (parentFragment != null) parentFragment as FoodFactsListener? else context as FoodFactsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Inflated without attaching to the container; the fragment adds the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_food_facts, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the food means that a sheet detached and then attached again has nothing to
        // show and dismisses itself in onViewCreated.
        food=null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
// Every step below, including showFoodFacts, runs inside this try, so any exception, such as a
// failed !! on missing food data, dismisses the sheet instead of crashing.
try {
    if (food==null){
        dismiss()
        return
    }

    findCachedViewById<TextView>(R.id.foodFactsTitle)?.apply {
        text = food?.food?.name
    }

    // The logged unit id wins; when it is null, the food's primary unit is used instead.
    var currentSelectedUnit = food!!.foodLog.unit

    if (currentSelectedUnit == null) {
        currentSelectedUnit = food!!.food!!.primaryFoodUnit
    }

    // First ratio entry whose unit id matches; later duplicates are ignored, and a null ratio
    // array also yields null.
    val currentDesiredUnit: FoodUnitRatioArray? =
        food!!.food!!.foodUnitRatioArray?.firstOrNull { it.unitId?.id == currentSelectedUnit }

    // Without a matching unit ratio, or for this unit id, the amount is shown in grams
    if (currentDesiredUnit == null || currentSelectedUnit == "" || currentSelectedUnit == "5e1c595d883a966e03fb4530") {

        // Shows the logged amount without decimals when it is whole, so 2.0 becomes 2 and 2.5
        // stays 2.5, followed by the gram word.
        findCachedViewById<View>(R.id.foodFactsDescription)!!.apply {
            (this as TextView).text = "${
                food?.foodLog?.amount!!.let {
                    if (it > it.toInt()) it.toString() else it.toInt().toString()
                }
            } گرم"
        }

    } else {
        // Shows the amount, the unit name and the gram equivalent rounded with roundToInt: amount
        // 1.5 with ratio 33.3 gives 49.95, shown as 50.
        findCachedViewById<View>(R.id.foodFactsDescription)!!.apply {
            (this as TextView).text =
                "${
                    food?.foodLog?.amount!!.let {
                        if (it > it.toInt()) it.toString() else it.toInt().toString()
                    }
                } ${currentDesiredUnit.unitId?.name} معادل ${(food?.foodLog?.amount!! * currentDesiredUnit.ratio!!).roundToInt()} گرم"
        }

    }

    // Clicks on the close view go to a DispatchingClickListener wrapping this sheet.
    findCachedViewById<TextView>(R.id.close)?.apply {
        setOnClickListener(DispatchingClickListener(this@FoodFactsSheet))
    }


    // isGram repeats the condition of the description branch, so the scaled values use the same
    // unit choice the text shows; in gram mode the ratio passed may be null.
    showFoodFacts(
        currentDesiredUnit == null || currentSelectedUnit == "" || currentSelectedUnit == "5e1c595d883a966e03fb4530",
        food?.foodLog?.amount!!,
        currentDesiredUnit?.ratio
    )
}catch (e:Exception){
    dismiss()
}


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy; without clearing, a recreated view
        // would be looked up as the old instances.
        cachedViews.clear()
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }



    /**
     * Maps a view id to the view found for it; filled lazily by findCachedViewById and emptied in
     * onDestroyView.
     */
    private val cachedViews: MutableMap<Int, View> = mutableMapOf()

    /**
     * Returns the cached view when one is present, otherwise searches the fragment's current view
     * and caches only a non-null result, so a missing id is searched again next time. Before
     * onCreateView, or after onDestroyView, the fragment has no view and null is returned.
     */
    fun <T : View> findCachedViewById(id: Int): T? {
        var view: View? = cachedViews[id]
        if (view == null) {
            view = this.view?.findViewById<T>(id)
            if (view != null) {
                cachedViews[id] = view
            }
        }

        return view as? T
    }
}
