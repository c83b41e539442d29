/*
 * Turns a list of food-log entries into totals for 17 nutrients. scaleLogsToFacts walks the logs
 * once and builds at most one FoodFact per entry. For an entry with a linked food, each nutrient
 * is scaled from a per-100 base to the logged amount, either directly or through the matched food
 * unit's ratio. An entry without a food keeps only its logged calorie. The finished list goes to
 * lorleTra, which drops the -1 markers for each nutrient, sums what is left and pairs each total
 * with a label and unit from DateUtils. The result is handed back through the callback, not
 * returned, as 17 entries in one fixed order.
 */
package app.diet

import app.diet.util.DateUtils
import app.foodlog.FoodLogAndFood
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel

/**
 * Holds no state, so each call works only on its arguments and the DateUtils object, and one
 * instance can be reused across calls.
 */
class FoodLogAverager {

    /**
     * Converts each usable log to a scaled FoodFact, then calls result once with lorleTra's output
     * before returning. A log with neither a food nor a calorie produces no fact. For a log with a
     * food, -1 marks an unknown nutrient: any stored amount not above -1 is copied unchanged
     * rather than scaled.
     */
    fun scaleLogsToFacts(
        logs: List<FoodLogAndFood>,
        result: (List<AverageFactModel>) -> Unit
    ) {
        // Holds at most one fact per log, in log order; logs skipped by continue leave no gap.
        val facts = mutableListOf<FoodFact>()
        // Each i pairs one log with its optional food record; nothing carries over from one
        // iteration to the next.
        for (i in logs) {
            // Without a food record only the logged calorie is known
            if (i.food == null) {
                // A null calorie skips the log entirely, so it adds nothing to any total; a
                // non-null one yields the calorie-only fact below.
                val kal = i.foodLog.calorie ?: continue
                // Only the calorie is set here. Every other amount is -1, so lorleTra skips
                // this fact for those nutrients. toInt() drops the fraction, so 312.7 becomes
                // 312.0.
                facts.add(
                    FoodFact(
                        calciumAmount = -1.0,
                        calorieAmount = kal.toInt().toDouble(),
                        carbohydrateAmount = -1.0,
                        cholesterolAmount = -1.0,
                        createdAt = "createdAt",
                        fatAmount = -1.0,
                        fiberAmount = -1.0,
                        id = "id",
                        ironAmount = -1.0,
                        magnesiumAmount = -1.0,
                        monounsaturatedFatAmount = -1.0,
                        phosphorAmount = -1.0,
                        polyunsaturatedFatAmount = -1.0,
                        potassiumAmount = -1.0,
                        proteinAmount = -1.0,
                        saturatedFatAmount = -1.0,
                        sodiumAmount = -1.0,
                        sugarAmount = -1.0,
                        transFatAmount = -1.0,
                        updatedAt = "updatedAt",
                        foodId = null,
                    ),
                )
                // Without this, the food-based path below, which forces i.food with !!, would be
                // reached for a log that has no food.
                continue
            }
            // The log's own unit wins, and the food's primaryFoodUnit is used only when the log
            // has none.
            val logUnitId = i.foodLog.unit ?: i.food!!.primaryFoodUnit
            // Takes the first entry of foodUnitRatioArray that FoodUnitMatcher.hasUnitId accepts
            // for logUnitId; a null array or no match leaves this null.
            val primaryPrimaryFoodUnit = i.food!!.foodUnitRatioArray?.firstOrNull { unit ->
                FoodUnitMatcher.hasUnitId(unit, logUnitId)
            }
            // When true, every nutrient takes the direct-amount branch. It is true when no
            // matching unit entry was found, when logUnitId is empty, or when it equals the one
            // fixed id written here. A null primaryPrimaryFoodUnit always makes this true, so in
            // every else branch below primaryPrimaryFoodUnit!! is not null.
            val isUnitByGram =
                primaryPrimaryFoodUnit == null || logUnitId == "" || logUnitId == "5e1c595d883a966e03fb4530"

            // All 17 nutrients below follow this pattern. An amount above -1 is treated as the
            // value per 100 of the base amount and is scaled; any other amount is copied as is.
            // Because the stored amount is a Double, the result stays a Double despite the 1 * and
            // / 100f.
            val calcium = if (i.food!!.foodFact.calciumAmount > -1) {
                // Direct branch: the stored amount / 100 times
                // FoodLogAmountReader.requireLogAmount. With calorieAmount 250 and a log amount of
                // 80, this gives 250 / 100 * 80 = 200.
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.calciumAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    // Unit branch: the logged count in the matched unit times that unit's ratio
                    // gives the base amount. For 2 units with ratio 30 the base is 60, so a stored
                    // 250 becomes 250 / 100 * 60 = 150.
                    1 * (i.food!!.foodFact.calciumAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.calciumAmount

            // Calorie is scaled the same way. A stored -1 stays -1, and lorleTra then leaves this
            // log out of the calorie total.
            val calories = if (i.food!!.foodFact.calorieAmount > -1) {
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.calorieAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.calorieAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.calorieAmount

            val carbohydrate = if (i.food!!.foodFact.carbohydrateAmount > -1) {
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.carbohydrateAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.carbohydrateAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.carbohydrateAmount

            val cholesterol = if (i.food!!.foodFact.cholesterolAmount > -1) {
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.cholesterolAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.cholesterolAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.cholesterolAmount

            // In the unit branch, requireLogAmountInUnit is called again for each nutrient with
            // the same log and unit, not once per log.
            val fat = if (i.food!!.foodFact.fatAmount > -1) {
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.fatAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.fatAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.fatAmount

            val fiber = if (i.food!!.foodFact.fiberAmount > -1) {
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.fiberAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.fiberAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.fiberAmount

            // Each nutrient is decided on its own, so a -1 in one of them, for example iron, does
            // not stop the others from being scaled.
            val iron = if (i.food!!.foodFact.ironAmount > -1) {
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.ironAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.ironAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.ironAmount

            val magnesium = if (i.food!!.foodFact.magnesiumAmount > -1) {
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.magnesiumAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.magnesiumAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.magnesiumAmount

            val monounsaturatedFat = if (i.food!!.foodFact.monounsaturatedFatAmount > -1) {

                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.monounsaturatedFatAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.monounsaturatedFatAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.monounsaturatedFatAmount

            val phosphor = if (i.food!!.foodFact.phosphorAmount > -1) {
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.phosphorAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.phosphorAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.phosphorAmount

            val polyunsaturatedFat = if (i.food!!.foodFact.polyunsaturatedFatAmount > -1) {
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.polyunsaturatedFatAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.polyunsaturatedFatAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(
                                i.foodLog,
                                primaryPrimaryFoodUnit!!
                            ) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.polyunsaturatedFatAmount

            val potassium = if (i.food!!.foodFact.potassiumAmount > -1) {
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.potassiumAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.potassiumAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.potassiumAmount

            val protein = if (i.food!!.foodFact.proteinAmount > -1) {
                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.proteinAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.proteinAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.proteinAmount

            val saturatedFat = if (i.food!!.foodFact.saturatedFatAmount > -1) {

                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.saturatedFatAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.saturatedFatAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.saturatedFatAmount

            val sodium = if (i.food!!.foodFact.sodiumAmount > -1) {

                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.sodiumAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.sodiumAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.sodiumAmount

            // Sugar uses the isUnitByGram value decided once for this log, like every other
            // nutrient, so all nutrients of one log are scaled by the same base amount.
            val sugar = if (i.food!!.foodFact.sugarAmount > -1) {

                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.sugarAmount / 100f) * FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.sugarAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.sugarAmount

            // Trans fat is the last of the 17 computed values, and all of them feed the FoodFact
            // built below.
            val transFat = if (i.food!!.foodFact.transFatAmount > -1) {

                if (isUnitByGram) {
                    1 * (i.food!!.foodFact.transFatAmount / 100f) *
                            FoodLogAmountReader.requireLogAmount(i.foodLog)
                } else {
                    1 * (i.food!!.foodFact.transFatAmount / 100f) *
                            (FoodLogUnitAmountReader.requireLogAmountInUnit(i.foodLog, primaryPrimaryFoodUnit!!) * primaryPrimaryFoodUnit.ratio)
                }
            } else i.food!!.foodFact.transFatAmount

            // Timestamps and ids are copied from the food's own fact, not from the log, so two
            // logs that carry the same food fact produce facts with the same id.
            val createdAt = i.food!!.foodFact.createdAt
            val updatedAt = i.food!!.foodFact.updatedAt
            val foodID = i.food!!.foodFact.foodId
            val factID = i.food!!.foodFact.id

            // Arguments are positional and follow the parameter order of the named call above
            // (calcium, calorie, carbohydrate, cholesterol, createdAt, fat, fiber, id, ...). Most
            // of them are Doubles, so a swapped pair would still compile and would quietly mix up
            // nutrients.
            facts.add(
                FoodFact(
                    calcium,
                    calories,
                    carbohydrate,
                    cholesterol,
                    createdAt,
                    fat,
                    fiber,
                    factID,
                    iron,
                    magnesium,
                    monounsaturatedFat,
                    phosphor,
                    polyunsaturatedFat,
                    potassium,
                    protein,
                    saturatedFat,
                    sodium,
                    sugar,
                    transFat,
                    updatedAt,
                    foodID
                )
            )

        }
        // If facts is empty here, result receives the all-zero list from lorleTra, not an
        // empty list.
        result(lorleTra(facts))
    }




    /**
     * Builds the 17 totals from a list of facts. For each nutrient it keeps only values above -1,
     * sums them and passes the sum through DateUtils.roundTo with 1. It then attaches a label and
     * unit looked up by the property name as a string. The amount is this sum and is not divided
     * by any count. Example: calories of 200, -1 and 150 keep 200 and 150, which sum to 350. Both
     * branches add the same 17 nutrients in the same order, so the list has the same shape either
     * way.
     */
    fun lorleTra(facts: List<FoodFact>): List<AverageFactModel> {
        // Despite the name, this list collects the results for all 17 nutrients, not only
        // calories.
        val calories = mutableListOf<AverageFactModel>()
        // Every label, unit and rounding call in this method goes through DateUtils.
        val instance = DateUtils
        // A non-empty list whose values are all -1 still takes this branch; each filter then
        // leaves an empty list, and its sum is 0.0.
        if (facts.isNotEmpty()) {
            // The key is the FoodFact property name as a string, so renaming a property does not
            // update these keys.
            val calorieLabel = instance.getFactLabel("calorieAmount")
            val calorieUnit = instance.getFactUnit("calorieAmount")
            // Dropping the -1 markers, such as the non-calorie fields of calorie-only facts, stops
            // them from lowering the total.
            val calorie = facts.map { it.calorieAmount }.filter { it > -1 }
            // The sum of an empty list is 0.0, so a nutrient with no known value in any fact
            // reports 0.0, the same as a real zero.
            val sumOfCalorie = calorie.sum()
            // The rounded sum is stored as the amount, and roundTo gets 1 as its second argument
            // for every nutrient.
            val averageOfCalorie = instance.roundTo(sumOfCalorie, 1)
            val calorieFact = AverageFactModel(
                fact = calorieLabel,
                unit = calorieUnit,
                amount = averageOfCalorie
            )
            val fatLabel = instance.getFactLabel("fatAmount")
            val fatUnit = instance.getFactUnit("fatAmount")
            // Each block from here on repeats the calorie steps for one nutrient and maps and
            // filters the whole facts list again.
            val fat = facts.map { it.fatAmount }.filter { it > -1 }
            val sumOfFat = fat.sum()
            val averageOfFat = instance.roundTo(sumOfFat, 1)
            val fatFact = AverageFactModel(
                fact = fatLabel,
                unit = fatUnit,
                amount = averageOfFat
            )
            val proteinLabel = instance.getFactLabel("proteinAmount")
            val proteinUnit = instance.getFactUnit("proteinAmount")
            val protein = facts.map { it.proteinAmount }.filter { it > -1 }
            val sumOfProtein = protein.sum()
            val averageOfProtein = instance.roundTo(sumOfProtein, 1)
            val proteinFact = AverageFactModel(
                fact = proteinLabel,
                unit = proteinUnit,
                amount = averageOfProtein
            )
            val carbohydrateLabel = instance.getFactLabel("carbohydrateAmount")
            val carbohydrateUnit = instance.getFactUnit("carbohydrateAmount")
            val carbohydrate = facts.map { it.carbohydrateAmount }.filter { it > -1 }
            val sumOfCarbohydrate = carbohydrate.sum()
            val averageOfCarbohydrate = instance.roundTo(sumOfCarbohydrate, 1)
            val carbohydrateFact = AverageFactModel(
                fact = carbohydrateLabel,
                unit = carbohydrateUnit,
                amount = averageOfCarbohydrate
            )
            val sugarLabel = instance.getFactLabel("sugarAmount")
            val sugarUnit = instance.getFactUnit("sugarAmount")
            val sugar = facts.map { it.sugarAmount }.filter { it > -1 }
            val sumOfSugar = sugar.sum()
            val averageOfSugar = instance.roundTo(sumOfSugar, 1)
            val sugarFact = AverageFactModel(
                fact = sugarLabel,
                unit = sugarUnit,
                amount = averageOfSugar
            )
            val sodiumLabel = instance.getFactLabel("sodiumAmount")
            val sodiumUnit = instance.getFactUnit("sodiumAmount")
            val sodium = facts.map { it.sodiumAmount }.filter { it > -1 }
            val sumOfSodium = sodium.sum()
            val averageOfSodium = instance.roundTo(sumOfSodium, 1)
            val sodiumFact = AverageFactModel(
                fact = sodiumLabel,
                unit = sodiumUnit,
                amount = averageOfSodium
            )
            val potassiumLabel = instance.getFactLabel("potassiumAmount")
            val potassiumUnit = instance.getFactUnit("potassiumAmount")
            val potassium = facts.map { it.potassiumAmount }.filter { it > -1 }
            val sumOfPotassium = potassium.sum()
            val averageOfPotassium = instance.roundTo(sumOfPotassium, 1)
            val potassiumFact = AverageFactModel(
                fact = potassiumLabel,
                unit = potassiumUnit,
                amount = averageOfPotassium
            )
            val calciumLabel = instance.getFactLabel("calciumAmount")
            val calciumUnit = instance.getFactUnit("calciumAmount")
            val calcium = facts.map { it.calciumAmount }.filter { it > -1 }
            val sumOfCalcium = calcium.sum()
            val averageOfCalcium = instance.roundTo(sumOfCalcium, 1)
            val calciumFact = AverageFactModel(
                fact = calciumLabel,
                unit = calciumUnit,
                amount = averageOfCalcium
            )
            val magnesiumLabel = instance.getFactLabel("magnesiumAmount")
            val magnesiumUnit = instance.getFactUnit("magnesiumAmount")
            val magnesium = facts.map { it.magnesiumAmount }.filter { it > -1 }
            val sumOfMagnesium = magnesium.sum()
            val averageOfMagnesium = instance.roundTo(sumOfMagnesium, 1)
            val magnesiumFact = AverageFactModel(
                fact = magnesiumLabel,
                unit = magnesiumUnit,
                amount = averageOfMagnesium
            )
            val cholesterolLabel = instance.getFactLabel("cholesterolAmount")
            val cholesterolUnit = instance.getFactUnit("cholesterolAmount")
            val cholesterol = facts.map { it.cholesterolAmount }.filter { it > -1 }
            val sumOfCholesterol = cholesterol.sum()
            val averageOfCholesterol = instance.roundTo(sumOfCholesterol, 1)
            val cholesterolFact = AverageFactModel(
                fact = cholesterolLabel,
                unit = cholesterolUnit,
                amount = averageOfCholesterol
            )
            val phosphorLabel = instance.getFactLabel("phosphorAmount")
            val phosphorUnit = instance.getFactUnit("phosphorAmount")
            val phosphor = facts.map { it.phosphorAmount }.filter { it > -1 }
            val sumOfPhosphor = phosphor.sum()
            val averageOfPhosphor = instance.roundTo(sumOfPhosphor, 1)
            val phosphorFact = AverageFactModel(
                fact = phosphorLabel,
                unit = phosphorUnit,
                amount = averageOfPhosphor
            )
            val saturatedFatLabel = instance.getFactLabel("saturatedFatAmount")
            val saturatedFatUnit = instance.getFactUnit("saturatedFatAmount")
            val saturatedFat = facts.map { it.saturatedFatAmount }.filter { it > -1 }.filter { it > -1 }
            val sumOfSaturatedFat = saturatedFat.sum()
            val averageOfSaturatedFat = instance.roundTo(sumOfSaturatedFat, 1)
            val saturatedFatFact = AverageFactModel(
                fact = saturatedFatLabel,
                unit = saturatedFatUnit,
                amount = averageOfSaturatedFat
            )
            val polyunsaturatedFatLabel = instance.getFactLabel("polyunsaturatedFatAmount")
            val polyunsaturatedFatUnit = instance.getFactUnit("polyunsaturatedFatAmount")
            val polyunsaturatedFat = facts.map { it.polyunsaturatedFatAmount }.filter { it > -1 }
            val sumOfPolyunsaturatedFat = polyunsaturatedFat.sum()
            val averageOfPolyunsaturatedFat = instance.roundTo(sumOfPolyunsaturatedFat, 1)
            val polyunsaturatedFatFact = AverageFactModel(
                fact = polyunsaturatedFatLabel,
                unit = polyunsaturatedFatUnit,
                amount = averageOfPolyunsaturatedFat
            )
            val transFatLabel = instance.getFactLabel("transFatAmount")
            val transFatUnit = instance.getFactUnit("transFatAmount")
            val transFat = facts.map { it.transFatAmount }.filter { it > -1 }
            val sumOfTransFat = transFat.sum()
            val averageOfTransFat = instance.roundTo(sumOfTransFat, 1)
            val transFatFact = AverageFactModel(
                fact = transFatLabel,
                unit = transFatUnit,
                amount = averageOfTransFat
            )
            val monounsaturatedFatLabel = instance.getFactLabel("monounsaturatedFatAmount")
            val monounsaturatedFatUnit = instance.getFactUnit("monounsaturatedFatAmount")
            val monounsaturatedFat = facts.map { it.monounsaturatedFatAmount }.filter { it > -1 }
            val sumOfMonounsaturatedFat = monounsaturatedFat.sum()
            val averageOfMonounsaturatedFat = instance.roundTo(sumOfMonounsaturatedFat, 1)
            val monounsaturatedFatFact = AverageFactModel(
                fact = monounsaturatedFatLabel,
                unit = monounsaturatedFatUnit,
                amount = averageOfMonounsaturatedFat
            )
            val fiberLabel = instance.getFactLabel("fiberAmount")
            val fiberUnit = instance.getFactUnit("fiberAmount")
            val fiber = facts.map { it.fiberAmount }.filter { it > -1 }
            val sumOfFiber = fiber.sum()
            val averageOfFiber = instance.roundTo(sumOfFiber, 1)
            val fiberFact = AverageFactModel(
                fact = fiberLabel,
                unit = fiberUnit,
                amount = averageOfFiber
            )
            val ironLabel = instance.getFactLabel("ironAmount")
            val ironUnit = instance.getFactUnit("ironAmount")
            val iron = facts.map { it.ironAmount }.filter { it > -1 }
            val sumOfIron = iron.sum()
            val averageOfIron = instance.roundTo(sumOfIron, 1)
            val ironFact = AverageFactModel(
                fact = ironLabel,
                unit = ironUnit,
                amount = averageOfIron
            )
            // The output order is calorie, protein, carbohydrate, fat, sugar, fiber, sodium,
            // potassium, calcium, magnesium, phosphor, iron, the four fats and then cholesterol,
            // which is not the order the totals were computed in. The empty branch adds entries in
            // the same order, so any change here must be matched there.
            calories.add(calorieFact)
            calories.add(proteinFact)
            calories.add(carbohydrateFact)
            calories.add(fatFact)
            calories.add(sugarFact)
            calories.add(fiberFact)
            calories.add(sodiumFact)
            calories.add(potassiumFact)
            calories.add(calciumFact)
            calories.add(magnesiumFact)
            calories.add(phosphorFact)
            calories.add(ironFact)
            calories.add(saturatedFatFact)
            calories.add(monounsaturatedFatFact)
            calories.add(polyunsaturatedFatFact)
            calories.add(transFatFact)
            calories.add(cholesterolFact)
        } else {
            // With no facts, every nutrient gets amount 0.0 directly, without roundTo, but with
            // the same labels and units as the branch above.
            val calorieLabel = instance.getFactLabel("calorieAmount")
            val calorieUnit = instance.getFactUnit("calorieAmount")
            val calorieFact = AverageFactModel(
                fact = calorieLabel,
                unit = calorieUnit,
                amount = 0.0
            )

            val fatLabel = instance.getFactLabel("fatAmount")
            val fatUnit = instance.getFactUnit("fatAmount")
            val fatFact = AverageFactModel(
                fact = fatLabel,
                unit = fatUnit,
                amount = 0.0
            )

            val proteinLabel = instance.getFactLabel("proteinAmount")
            val proteinUnit = instance.getFactUnit("proteinAmount")
            val proteinFact = AverageFactModel(
                fact = proteinLabel,
                unit = proteinUnit,
                amount = 0.0
            )

            val carbohydrateLabel = instance.getFactLabel("carbohydrateAmount")
            val carbohydrateUnit = instance.getFactUnit("carbohydrateAmount")
            val carbohydrateFact = AverageFactModel(
                fact = carbohydrateLabel,
                unit = carbohydrateUnit,
                amount = 0.0
            )
            val sugarLabel = instance.getFactLabel("sugarAmount")
            val sugarUnit = instance.getFactUnit("sugarAmount")
            val sugarFact = AverageFactModel(
                fact = sugarLabel,
                unit = sugarUnit,
                amount = 0.0
            )
            val sodiumLabel = instance.getFactLabel("sodiumAmount")
            val sodiumUnit = instance.getFactUnit("sodiumAmount")
            val sodiumFact = AverageFactModel(
                fact = sodiumLabel,
                unit = sodiumUnit,
                amount = 0.0
            )
            val potassiumLabel = instance.getFactLabel("potassiumAmount")
            val potassiumUnit = instance.getFactUnit("potassiumAmount")
            val potassiumFact = AverageFactModel(
                fact = potassiumLabel,
                unit = potassiumUnit,
                amount = 0.0
            )
            val calciumLabel = instance.getFactLabel("calciumAmount")
            val calciumUnit = instance.getFactUnit("calciumAmount")
            val calciumFact = AverageFactModel(
                fact = calciumLabel,
                unit = calciumUnit,
                amount = 0.0
            )
            val magnesiumLabel = instance.getFactLabel("magnesiumAmount")
            val magnesiumUnit = instance.getFactUnit("magnesiumAmount")
            val magnesiumFact = AverageFactModel(
                fact = magnesiumLabel,
                unit = magnesiumUnit,
                amount = 0.0
            )
            val cholesterolLabel = instance.getFactLabel("cholesterolAmount")
            val cholesterolUnit = instance.getFactUnit("cholesterolAmount")
            val cholesterolFact = AverageFactModel(
                fact = cholesterolLabel,
                unit = cholesterolUnit,
                amount = 0.0
            )
            val phosphorLabel = instance.getFactLabel("phosphorAmount")
            val phosphorUnit = instance.getFactUnit("phosphorAmount")
            val phosphorFact = AverageFactModel(
                fact = phosphorLabel,
                unit = phosphorUnit,
                amount = 0.0
            )
            val saturatedFatLabel = instance.getFactLabel("saturatedFatAmount")
            val saturatedFatUnit = instance.getFactUnit("saturatedFatAmount")
            val saturatedFatFact = AverageFactModel(
                fact = saturatedFatLabel,
                unit = saturatedFatUnit,
                amount = 0.0
            )
            val polyunsaturatedFatLabel = instance.getFactLabel("polyunsaturatedFatAmount")
            val polyunsaturatedFatUnit = instance.getFactUnit("polyunsaturatedFatAmount")
            val polyunsaturatedFatFact = AverageFactModel(
                fact = polyunsaturatedFatLabel,
                unit = polyunsaturatedFatUnit,
                amount = 0.0
            )
            val transFatLabel = instance.getFactLabel("transFatAmount")
            val transFatUnit = instance.getFactUnit("transFatAmount")
            val transFatFact = AverageFactModel(
                fact = transFatLabel,
                unit = transFatUnit,
                amount = 0.0
            )
            val monounsaturatedFatLabel = instance.getFactLabel("monounsaturatedFatAmount")
            val monounsaturatedFatUnit = instance.getFactUnit("monounsaturatedFatAmount")
            val monounsaturatedFatFact = AverageFactModel(
                fact = monounsaturatedFatLabel,
                unit = monounsaturatedFatUnit,
                amount = 0.0
            )
            val fiberLabel = instance.getFactLabel("fiberAmount")
            val fiberUnit = instance.getFactUnit("fiberAmount")
            val fiberFact = AverageFactModel(
                fact = fiberLabel,
                unit = fiberUnit,
                amount = 0.0
            )
            val ironLabel = instance.getFactLabel("ironAmount")
            val ironUnit = instance.getFactUnit("ironAmount")
            val ironFact = AverageFactModel(
                fact = ironLabel,
                unit = ironUnit,
                amount = 0.0
            )
            // The same 17 entries are added in the same order as in the non-empty branch.
            calories.add(calorieFact)
            calories.add(proteinFact)
            calories.add(carbohydrateFact)
            calories.add(fatFact)
            calories.add(sugarFact)
            calories.add(fiberFact)
            calories.add(sodiumFact)
            calories.add(potassiumFact)
            calories.add(calciumFact)
            calories.add(magnesiumFact)
            calories.add(phosphorFact)
            calories.add(ironFact)
            calories.add(saturatedFatFact)
            calories.add(monounsaturatedFatFact)
            calories.add(polyunsaturatedFatFact)
            calories.add(transFatFact)
            calories.add(cholesterolFact)
        }
        // The list always has 17 entries, whichever branch ran.
        return calories
    }
}
