/*
 * Shows one total per nutrient for a list of foods in a bottom sheet dialog. onViewCreated
 * dismisses the sheet when foods is null or empty. Otherwise it calls populateFacts, which runs
 * computeFoodFact on each food to scale its facts to the food's own amount, sums each nutrient
 * while skipping values of -1 or less, and hands the totals to a new FactAdapter on the
 * foodFactsRecyclerView. Views are reached through findCachedView, whose map is emptied in
 * onDestroyView so the next view is looked up fresh. onAttach takes the Listener from the parent
 * fragment or, failing that, from the context.
 */
package app.food.navigation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diet.FoodAmountReader
import app.diet.FoodUnitAmountReader
import app.diet.FoodUnitConverter
import app.diet.FoodUnitMatcher
import app.diet.util.DateUtils
import app.meal.FactAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel

/**
 * Bottom sheet showing the summed nutrient facts of all foods inside a meal.
 * The host (parent fragment or activity) must implement [Listener].
 */
class MealFoodFactsSheet(
    var foods: List<Food>? = null
) : BottomSheetDialogFragment() {

    /**
     * Set in onAttach to the parent fragment when there is one, otherwise to the host context; the
     * rest of this class does not read it.
     */
    var listener: Listener? = null

    /**
     * Replaced by a new FactAdapter on every populateFacts call, so it always holds the adapter
     * attached on the last call.
     */
    var adapter: FactAdapter? = null

      /**
       * Wraps the sheet in FoodFactsDialog with the same style that getTheme returns, so the
       * dialog and the fragment agree on one theme.
       */
      override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FoodFactsDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    /**
     * Maps a view id to the view found in the current fragment view; it must be cleared when that
     * view is destroyed, or lookups would return views from a dead layout.
     */
    val viewCache = mutableMapOf<Int, View>()

    // Looks the view up in the fragment's root view and caches it once found.
    fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // A miss, whether the fragment has no view yet or the id is absent, returns null
            // without caching anything, so a later call tries the lookup again.
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    /**
     * Builds a FoodFact whose nutrient values are scaled from the stored values to the amount the
     * food carries. A stored value is divided by 100 and multiplied by the amount, either as read
     * directly or as adjusted through the matching unit ratio. Values of -1 or less are copied
     * through unchanged, so they still mark the nutrient as absent when populateFacts sums them.
     */
    fun computeFoodFact(food: Food): FoodFact {
        val unitId = food.primaryFoodUnit
        // Picks the first ratio entry whose unit matches primaryFoodUnit; this is null when there
        // is no list or no entry matches.
        val ratioArray: FoodUnitRatioArray? = food.foodUnitRatioArray?.firstOrNull {
            FoodUnitMatcher.hasUnitId(it, unitId)
        }

        // When this is true, every nutrient uses the plain amount from FoodAmountReader with no
        // unit ratio. It is true when no ratio entry was found, when the unit id is empty, or when
        // the unit id equals the one fixed id checked here.
        val noUnit =
            ratioArray == null ||
                    unitId == "" ||
                    unitId == "5e1c595d883a966e03fb4530"

        // For example, with calorieAmount 200, noUnit true and an amount of 150, the result is 200
        // / 100 * 150 = 300. With a matched ratio, the amount is first passed through
        // FoodUnitConverter.scaleByRatio. The same pattern repeats for each nutrient below except
        // iron.
        val calorieAmount =
            if (food.foodFact.calorieAmount > -1)
                food.foodFact.calorieAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.calorieAmount

        val proteinAmount =
            if (food.foodFact.proteinAmount > -1)
                food.foodFact.proteinAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.proteinAmount

        val fatAmount =
            if (food.foodFact.fatAmount > -1)
                food.foodFact.fatAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.fatAmount

        val carbohydrateAmount =
            if (food.foodFact.carbohydrateAmount > -1)
                food.foodFact.carbohydrateAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.carbohydrateAmount

        val sugarAmount =
            if (food.foodFact.sugarAmount > -1)
                food.foodFact.sugarAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.sugarAmount

        val sodiumAmount =
            if (food.foodFact.sodiumAmount > -1)
                food.foodFact.sodiumAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.sodiumAmount

        val potassiumAmount =
            if (food.foodFact.potassiumAmount > -1)
                food.foodFact.potassiumAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.potassiumAmount

        val calciumAmount =
            if (food.foodFact.calciumAmount > -1)
                food.foodFact.calciumAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.calciumAmount

        val magnesiumAmount =
            if (food.foodFact.magnesiumAmount > -1)
                food.foodFact.magnesiumAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.magnesiumAmount

        val cholesterolAmount =
            if (food.foodFact.cholesterolAmount > -1)
                food.foodFact.cholesterolAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.cholesterolAmount

        val phosphorAmount =
            if (food.foodFact.phosphorAmount > -1)
                food.foodFact.phosphorAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.phosphorAmount

        val saturatedFatAmount =
            if (food.foodFact.saturatedFatAmount > -1)
                food.foodFact.saturatedFatAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.saturatedFatAmount

        val polyunsaturatedFatAmount =
            if (food.foodFact.polyunsaturatedFatAmount > -1)
                food.foodFact.polyunsaturatedFatAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.polyunsaturatedFatAmount

        val transFatAmount =
            if (food.foodFact.transFatAmount > -1)
                food.foodFact.transFatAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.transFatAmount

        val monounsaturatedFatAmount =
            if (food.foodFact.monounsaturatedFatAmount > -1)
                food.foodFact.monounsaturatedFatAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.monounsaturatedFatAmount

        val fiberAmount =
            if (food.foodFact.fiberAmount > -1)
                food.foodFact.fiberAmount / 100 *
                        if (noUnit) FoodAmountReader.requireAmount(food)
                        else FoodUnitConverter.scaleByRatio(ratioArray, FoodAmountReader.requireAmount(food))
            else food.foodFact.fiberAmount

        // Iron takes the same -1 check but computes its unit case differently from the other
        // nutrients. It multiplies ratio by FoodUnitAmountReader.amountInRatioUnit instead of
        // calling scaleByRatio on the plain amount.
        val ironAmount =
            if (food.foodFact.ironAmount > -1) {
                // The !! on ratioArray in the else branch cannot fail here: noUnit is false only
                // when ratioArray is non-null.
                if (noUnit)
                    food.foodFact.ironAmount / 100 * FoodAmountReader.requireAmount(food)
                else
                    food.foodFact.ironAmount / 100 * (ratioArray!!.ratio * FoodUnitAmountReader.amountInRatioUnit(
                        food,
                        ratioArray
                    ))
            } else {
                // An absent iron value is passed through as-is, matching the other nutrients.
                food.foodFact.ironAmount
            }

        // Only the nutrient amounts are recomputed. id, createdAt, updatedAt and foodId are copied
        // from the food's own fact.
        return FoodFact(
            calciumAmount = calciumAmount,
            calorieAmount = calorieAmount,
            carbohydrateAmount = carbohydrateAmount,
            cholesterolAmount = cholesterolAmount,
            createdAt = food.foodFact.createdAt,
            fatAmount = fatAmount,
            fiberAmount = fiberAmount,
            id = food.foodFact.id,
            ironAmount = ironAmount,
            magnesiumAmount = magnesiumAmount,
            monounsaturatedFatAmount = monounsaturatedFatAmount,
            phosphorAmount = phosphorAmount,
            polyunsaturatedFatAmount = polyunsaturatedFatAmount,
            potassiumAmount = potassiumAmount,
            proteinAmount = proteinAmount,
            saturatedFatAmount = saturatedFatAmount,
            sodiumAmount = sodiumAmount,
            sugarAmount = sugarAmount,
            transFatAmount = transFatAmount,
            updatedAt = food.foodFact.updatedAt,
            foodId = food.foodFact.foodId
        )
    }

    /**
     * Computes every food's scaled facts, then builds one labelled total per nutrient and shows
     * them in the RecyclerView. It must run after the view exists, since it looks up
     * foodFactsRecyclerView through findCachedView.
     */
    fun populateFacts() {
        val averageFactList = mutableListOf<AverageFactModel>()
        val foodFacts = mutableListOf<FoodFact>()

        // A null foods list leaves foodFacts empty. onViewCreated dismisses before reaching this
        // point in that case anyway.
        foods?.forEach { food ->
            foodFacts.add(computeFoodFact(food))
        }

        // getFactLabel and getFactUnit are called with the FoodFact field name as the key for each
        // nutrient's title and unit.
        val helper = DateUtils

        val calorieTitle = helper.getFactLabel("calorieAmount")
        val calorieUnit = helper.getFactUnit("calorieAmount")
        // Only values above -1 are summed, so one food lacking a nutrient does not pull the total
        // down. For example, calorie values 300, -1 and 120 give 420. If every food lacks the
        // nutrient, the sum is over an empty list and is 0 before roundTo is applied.
        val calorieAmount = helper.roundTo(
            foodFacts.map { it.calorieAmount }.filter { it > -1 }.sum(), 1
        )
        val calorie = AverageFactModel(calorieTitle, calorieUnit, calorieAmount)

        val fatTitle = helper.getFactLabel("fatAmount")
        val fatUnit = helper.getFactUnit("fatAmount")
        val fatAmount = helper.roundTo(
            foodFacts.map { it.fatAmount }.filter { it > -1 }.sum(), 1
        )
        val fat = AverageFactModel(fatTitle, fatUnit, fatAmount)

        val proteinTitle = helper.getFactLabel("proteinAmount")
        val proteinUnit = helper.getFactUnit("proteinAmount")
        val proteinAmount = helper.roundTo(
            foodFacts.map { it.proteinAmount }.filter { it > -1 }.sum(), 1
        )
        val protein = AverageFactModel(proteinTitle, proteinUnit, proteinAmount)

        val carbohydrateTitle = helper.getFactLabel("carbohydrateAmount")
        val carbohydrateUnit = helper.getFactUnit("carbohydrateAmount")
        val carbohydrateAmount = helper.roundTo(
            foodFacts.map { it.carbohydrateAmount }.filter { it > -1 }.sum(), 1
        )
        val carbohydrate = AverageFactModel(carbohydrateTitle, carbohydrateUnit, carbohydrateAmount)

        val sugarTitle = helper.getFactLabel("sugarAmount")
        val sugarUnit = helper.getFactUnit("sugarAmount")
        val sugarAmount = helper.roundTo(
            foodFacts.map { it.sugarAmount }.filter { it > -1 }.sum(), 1
        )
        val sugar = AverageFactModel(sugarTitle, sugarUnit, sugarAmount)

        val sodiumTitle = helper.getFactLabel("sodiumAmount")
        val sodiumUnit = helper.getFactUnit("sodiumAmount")
        val sodiumAmount = helper.roundTo(
            foodFacts.map { it.sodiumAmount }.filter { it > -1 }.sum(), 1
        )
        val sodium = AverageFactModel(sodiumTitle, sodiumUnit, sodiumAmount)

        val potassiumTitle = helper.getFactLabel("potassiumAmount")
        val potassiumUnit = helper.getFactUnit("potassiumAmount")
        val potassiumAmount = helper.roundTo(
            foodFacts.map { it.potassiumAmount }.filter { it > -1 }.sum(), 1
        )
        val potassium = AverageFactModel(potassiumTitle, potassiumUnit, potassiumAmount)

        val calciumTitle = helper.getFactLabel("calciumAmount")
        val calciumUnit = helper.getFactUnit("calciumAmount")
        val calciumAmount = helper.roundTo(
            foodFacts.map { it.calciumAmount }.filter { it > -1 }.sum(), 1
        )
        val calcium = AverageFactModel(calciumTitle, calciumUnit, calciumAmount)

        val magnesiumTitle = helper.getFactLabel("magnesiumAmount")
        val magnesiumUnit = helper.getFactUnit("magnesiumAmount")
        val magnesiumAmount = helper.roundTo(
            foodFacts.map { it.magnesiumAmount }.filter { it > -1 }.sum(), 1
        )
        val magnesium = AverageFactModel(magnesiumTitle, magnesiumUnit, magnesiumAmount)

        val cholesterolTitle = helper.getFactLabel("cholesterolAmount")
        val cholesterolUnit = helper.getFactUnit("cholesterolAmount")
        val cholesterolAmount = helper.roundTo(
            foodFacts.map { it.cholesterolAmount }.filter { it > -1 }.sum(), 1
        )
        val cholesterol = AverageFactModel(cholesterolTitle, cholesterolUnit, cholesterolAmount)

        val phosphorTitle = helper.getFactLabel("phosphorAmount")
        val phosphorUnit = helper.getFactUnit("phosphorAmount")
        val phosphorAmount = helper.roundTo(
            foodFacts.map { it.phosphorAmount }.filter { it > -1 }.sum(), 1
        )
        val phosphor = AverageFactModel(phosphorTitle, phosphorUnit, phosphorAmount)

        val saturatedFatTitle = helper.getFactLabel("saturatedFatAmount")
        val saturatedFatUnit = helper.getFactUnit("saturatedFatAmount")
        // Same sum as the other nutrients; filtering above -1 a second time gives the same result
        // as filtering once.
        val saturatedFatAmount = helper.roundTo(
            foodFacts.map { it.saturatedFatAmount }.filter { it > -1 }.filter { it > -1 }.sum(), 1
        )
        val saturatedFat = AverageFactModel(saturatedFatTitle, saturatedFatUnit, saturatedFatAmount)

        val polyunsaturatedFatTitle = helper.getFactLabel("polyunsaturatedFatAmount")
        val polyunsaturatedFatUnit = helper.getFactUnit("polyunsaturatedFatAmount")
        val polyunsaturatedFatAmount = helper.roundTo(
            foodFacts.map { it.polyunsaturatedFatAmount }.filter { it > -1 }.sum(), 1
        )
        val polyunsaturatedFat = AverageFactModel(
            polyunsaturatedFatTitle,
            polyunsaturatedFatUnit,
            polyunsaturatedFatAmount
        )

        val transFatTitle = helper.getFactLabel("transFatAmount")
        val transFatUnit = helper.getFactUnit("transFatAmount")
        val transFatAmount = helper.roundTo(
            foodFacts.map { it.transFatAmount }.filter { it > -1 }.sum(), 1
        )
        val transFat = AverageFactModel(transFatTitle, transFatUnit, transFatAmount)

        val monounsaturatedFatTitle = helper.getFactLabel("monounsaturatedFatAmount")
        val monounsaturatedFatUnit = helper.getFactUnit("monounsaturatedFatAmount")
        val monounsaturatedFatAmount = helper.roundTo(
            foodFacts.map { it.monounsaturatedFatAmount }.filter { it > -1 }.sum(), 1
        )
        val monounsaturatedFat = AverageFactModel(
            monounsaturatedFatTitle,
            monounsaturatedFatUnit,
            monounsaturatedFatAmount
        )

        val fiberTitle = helper.getFactLabel("fiberAmount")
        val fiberUnit = helper.getFactUnit("fiberAmount")
        val fiberAmount = helper.roundTo(
            foodFacts.map { it.fiberAmount }.filter { it > -1 }.sum(), 1
        )
        val fiber = AverageFactModel(fiberTitle, fiberUnit, fiberAmount)

        val ironTitle = helper.getFactLabel("ironAmount")
        val ironUnit = helper.getFactUnit("ironAmount")
        val ironAmount = helper.roundTo(
            foodFacts.map { it.ironAmount }.filter { it > -1 }.sum(), 1
        )
        val iron = AverageFactModel(ironTitle, ironUnit, ironAmount)

        // Items are added in display order, which differs from the order the totals were computed
        // in: energy and macronutrients come first, then minerals, then fat subtypes and
        // cholesterol.
        averageFactList.add(calorie)
        averageFactList.add(protein)
        averageFactList.add(carbohydrate)
        averageFactList.add(fat)
        averageFactList.add(sugar)
        averageFactList.add(fiber)
        averageFactList.add(sodium)
        averageFactList.add(potassium)
        averageFactList.add(calcium)
        averageFactList.add(magnesium)
        averageFactList.add(phosphor)
        averageFactList.add(iron)
        averageFactList.add(saturatedFat)
        averageFactList.add(monounsaturatedFat)
        averageFactList.add(polyunsaturatedFat)
        averageFactList.add(transFat)
        averageFactList.add(cholesterol)

        // Drops any total at -1 or less before it reaches the adapter; a nutrient missing from
        // every food still sums to 0 and so is normally kept.
        val list = averageFactList.filter { it.amount > -1 }.toMutableList()

        // A fresh adapter is built and configured with setData before any items are given to it.
        adapter = FactAdapter()
        adapter?.setData(true, null, false)
        // The layout manager is set before the adapter. The second findCachedView call returns the
        // cached view. If the RecyclerView is not found, both assignments are skipped, but
        // setItems still runs on the detached adapter.
        val factsLayoutManager = LinearLayoutManager(context)
        (findCachedView(R.id.foodFactsRecyclerView) as RecyclerView?)?.layoutManager =
            factsLayoutManager
        (findCachedView(R.id.foodFactsRecyclerView) as RecyclerView?)?.adapter =
            adapter
        adapter?.setItems(list)
    }

    /**
     * Has no members; the host only needs to implement it for the cast in onAttach to succeed.
     */
    interface Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If there is a parent fragment, it must implement Listener or the cast throws. Only when
        // there is no parent fragment is the context cast instead, which also throws if the
        // context does not implement Listener.
        listener = parentFragment as Listener? ?: context as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching to container; the dialog adds the returned view
        // itself.
        val view = inflater.inflate(R.layout.bottom_sheet_meal_food_facts, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the fragment is rebuilt through its no-argument constructor, foods is null and the
        // sheet closes here. Any exception thrown while computing or binding the facts also closes
        // the sheet instead of propagating.
        try {
            if (foods.isNullOrEmpty()) {
                dismiss()
                return
            }
            populateFacts()
        } catch (e: Exception) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is torn down so no view from the old layout is returned by
        // findCachedView after onCreateView runs again.
        viewCache.clear()
    }

    /**
     * Supplies the same style passed to FoodFactsDialog in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Adds nothing to BottomSheetDialog; it only fixes the constructor to a context and a theme
     * id.
     */
    class FoodFactsDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
}
