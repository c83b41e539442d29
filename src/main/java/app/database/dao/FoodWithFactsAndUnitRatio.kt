/*
 * Bundles one food with its fact record and its unit ratios with units.
 */
package app.database.dao

import app.data.foodunitratio.FoodUnitRatioWithUnit
import app.database.foodfact.FoodFactEntity

data class FoodWithFactsAndUnitRatio(

  var food: FoodEntity,

  var foodUnitRatioEntity: List<FoodUnitRatioWithUnit>,

  var foodFact: FoodFactEntity

)
