/*
 * Builds a network Data record from a stored diet together with its optional fasting entity and
 * its stored meal ratios. The diet fields are copied directly, and the fasting entity goes through
 * FastingDietMapper. The meal ratios go through MealRatioMapper, have missing fields filled in,
 * and are grouped by their type into the DietType's mealRatioArray. When no title and no stored
 * ratios exist, a personal DietType holding the six default ratios is used, so the result always
 * carries a type.
 */
package diet.mapper2

import app.diet.util.DateUtils
import app.model.diet.DietWithMealRatioList
import mapper.BaseMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatio
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatioType
import ir.norrenix.diet.network.models.dorlaVik.generate.DietType

class DietDataMapper : BaseMapper<Data, DietWithMealRatioList>() {
    override fun map(value: Data): DietWithMealRatioList {
        throw UnsupportedOperationException()
    }

    /**
     * Each call returns a new list of six "normal" ratios that sum to 100 (20+35+20+10+10+5). The
     * list has no dietId. Every _id comes from the current millisecond, so entries built in one
     * call can share the same id.
     */
    fun defaultMealRatios() = mutableListOf(
        DietMealRatio(
            _id = System.currentTimeMillis().toString(),
            meal = "breakfast",
            ratio = 20f,
            dietId = null,
            type = "normal",
            meal_txt = DateUtils.getMealTitle("breakfast")
        ),
        DietMealRatio(
            _id = System.currentTimeMillis().toString(),
            meal = "lunch",
            ratio = 35f,
            dietId = null,
            type = "normal",
            meal_txt = DateUtils.getMealTitle("lunch")
        ),
        DietMealRatio(
            _id = System.currentTimeMillis().toString(),
            meal = "dinner",
            ratio = 20f,
            dietId = null,
            type = "normal",
            meal_txt = DateUtils.getMealTitle("dinner")
        ),
        DietMealRatio(
            _id = System.currentTimeMillis().toString(),
            meal = "snack1",
            ratio = 10f,
            dietId = null,
            type = "normal",
            meal_txt = DateUtils.getMealTitle("snack1")
        ),
        DietMealRatio(
            _id = System.currentTimeMillis().toString(),
            meal = "snack2",
            ratio = 10f,
            dietId = null,
            type = "normal",
            meal_txt = DateUtils.getMealTitle("snack2")
        ),
        DietMealRatio(
            _id = System.currentTimeMillis().toString(),
            meal = "snack3",
            ratio = 5f,
            dietId = null,
            type = "normal",
            meal_txt = DateUtils.getMealTitle("snack3")
        )
    )

    /**
     * The type is built in stages. First a type may come from the stored title. Next, a non-empty
     * stored ratio list replaces that type's ratios or creates a personal type. Last, a full
     * default type fills in if both steps left it null.
     */
    override fun reverseMap(dietWithMealRatioList: DietWithMealRatioList): Data {
        val dietData = dietWithMealRatioList.diet
        val fasting = dietWithMealRatioList.fasting
        // A missing fasting entity stays null in the result instead of being mapped.
        val fastingDietMapped = if (fasting == null) null else FastingDietMapper().reverseMap(
            fasting
        )
        var dietType: DietType? = null

        //diet type from the stored diet title
        if (dietData.dietTitle != null && dietData.dietTitle != "null") {
            // A title holding the literal text "null" counts as no title. A real title gives a
            // type seeded with the default ratios, which the stored ratios replace below if any
            // exist. isPersonal falls back to true.
            dietType = DietType(
                name = dietData.dietTitle ?: "رژیم شخصی سازی شده",
                mealRatioArray = mutableListOf(
                    DietMealRatioType(
                        _id = System.currentTimeMillis().toString(),
                        type = "normal",
                        mealRatios = defaultMealRatios()
                    )
                ),
                isPersonal = dietData.isPersonal ?: true
            )
        }


        //these are the db models of the meal ratios
        val mealRatioList = dietWithMealRatioList.mealRatioList
        // An empty or null stored list leaves dietType exactly as the title step set it, which may
        // be null.
        if (mealRatioList != null && mealRatioList.isNotEmpty()) {
            val mealRatios = mealRatioList

            //this is one to one equivalent for mealRatio and of type DietMealRatio
            val mapped = mealRatios.map { MealRatioMapper().reverseMap(it) }

            //some of mealRatios has null *type or *meal_txt so for them
            mapped.forEach {
                // The null check on type relies on mutating the mapped objects in place. The
                // result is that every ratio is grouped, and the untyped ones land under "normal".
                if (it.type == null) {
                    it.type =
                        "normal"
                }

                // A missing display text is derived from the meal key. For example, a "lunch"
                // ratio gets DateUtils.getMealTitle("lunch").
                if (it.meal_txt == null) {
                    it.meal_txt = DateUtils.getMealTitle(it.meal)
                }
            }

            // groupBy keeps the types in the order they first appear. For example, ratios typed
            // normal, fasting, normal become two groups: normal holding 2 ratios and fasting
            // holding 1.
            val mealRatioByType = mapped.groupBy {
                it.type
            }

            //transform mealRatioByType to type.mealRatioArray
            val mealRatioTypes = mutableListOf<DietMealRatioType>()
            // Each group becomes one DietMealRatioType with a time-based _id. After the filling
            // step above, the "normal" fallback on type is only a guard.
            mealRatioByType.forEach { (type, ratios) ->
                mealRatioTypes.add(
                    DietMealRatioType(
                        _id = System.currentTimeMillis().toString(),
                        type = type ?: "normal",
                        mealRatios = ratios.filterNotNull().toMutableList()
                    )
                )
            }

            if (mealRatioTypes.isEmpty()) {
                mealRatioTypes.add(
                    DietMealRatioType(
                        _id = System.currentTimeMillis().toString(),
                        type = "normal",
                        mealRatios = defaultMealRatios()
                    )
                )
            }


            // An existing type keeps its title and isPersonal flag but takes the grouped stored
            // ratios. Without one, a personal type with the fallback title is created around them.
            if (dietType != null) {
                dietType.mealRatioArray = mealRatioTypes
            } else
                dietType = DietType(
                    mealRatioArray = mealRatioTypes,
                    name = "رژیم شخصی سازی شده",
                    isPersonal = true
                )

        }
        // days is always returned empty. The elvis on type only applies when there was neither a
        // usable title nor any stored ratio.
        return Data(
            activity = dietData.activity,
            breastFeedingDate = dietData.breastFeedingDate,
            calorie = dietData.calorie,
            createdAt = dietData.createdAt,
            days = mutableListOf(),
            difficulty = dietData.difficulty,
            diseases = dietData.diseases,
            goal = dietData.goal,
            hatedFoods = dietData.hatedFoods,
            specialTypes = dietData.specialTypes,
            id = dietData.id,
            isCanceled = dietData.isCanceled,
            deleted = dietData.deleted,
            pregnancyDate = dietData.pregnancyDate,
            startDate = dietData.startDate,
            startWeight = dietData.startWeight,
            updatedAt = dietData.updatedAt,
            endDate = dietData.endDate,
            type = dietType ?: DietType(
                isPersonal = true,
                name = "رژیم شخصی سازی شده",
                mealRatioArray = mutableListOf(
                    DietMealRatioType(
                        _id = System.currentTimeMillis().toString(),
                        type = "normal",
                        mealRatios = defaultMealRatios()
                    )
                )
            ),
            fasting = fastingDietMapped
        )
    }
}
