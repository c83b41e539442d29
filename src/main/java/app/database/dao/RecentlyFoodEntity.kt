/*
 * Records a food logged for a meal at a date; id defaults to 0.
 */
package app.database.dao

data class RecentlyFoodEntity(

  var id: Long = 0,

  var foodId: String,

  var foodName: String,

  var meal: String,

  var date: Long,

  var recipe: String?,
)
