/*
 * Holds one food log entry; id, timestamps, meal, date and the isSend and isDelete flags must be
 * given, the rest default to null.
 */
package app.foodlog2

data class FoodLogEntity(
    var id: String,

    var amount: Float? = null,

    var createdAt: String,

    var updatedAt: String,

    var food: String? = null,

    var unit: String? = null,

    var meal: String,

    var date: Long,

    var isSend: Boolean,

    var isDelete: Boolean,

    var mealId: String? = null,

    var title: String? = null,

    var calorie: Int? = null
)
