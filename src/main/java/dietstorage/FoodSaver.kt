package dietstorage

import app.data.foodunitratio.FoodUnitRatioEntity
import app.data.unit.UnitEntity
import app.database.dao.FoodEntity
import app.database.foodfact.FoodFactEntity
import io.reactivex.Maybe

/**
 * Writes the foods of a generated diet, with their units, unit ratios and facts, to the local
 * tables; each result carries the row ids.
 */
interface FoodSaver {
    fun saveFoods(foods: List<FoodEntity>): Maybe<List<Long>>

    fun saveUnitIds(units: List<UnitEntity>): Maybe<List<Long>>

    fun saveFoodUnit(ratios: List<FoodUnitRatioEntity>): Maybe<List<Long>>

    fun saveFoodFacts(facts: List<FoodFactEntity>): Maybe<List<Long>>
}
