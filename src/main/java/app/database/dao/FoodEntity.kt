/*
 * Holds one food's suitable and unsuitable disease and special-type lists, seasons, string
 * timestamps and calories for its primary unit; user and recipe may be null.
 */
package app.database.dao

data class FoodEntity(
  var id: String,

  var name: String,

  var suitableDiseases: List<String>,

  var notSuitableDiseases: List<String>,

  var suitableSpecialTypes: List<String>,

  var notSuitableSpecialTypes: List<String>,

  var seasons: List<String>,

  var hatedFoods: List<String>,

  var createdAt: String,

  var updatedAt: String,

  var primaryFoodUnitId: String,

  var primaryFoodUnitCalorie: Double,

  var user: String? = null,

  var recipe: String? = null

)
