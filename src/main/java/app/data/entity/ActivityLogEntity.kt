/*
 * Holds one activity log entry: name, calories, optional exercise and duration, date, and status
 * flags.
 */
package app.data.entity

data class ActivityLogEntity(

    var id: String,

    var exercise: String? = null,

    var name: String,

    var calorie: Int,

    var duration: Int? = null,

    var date: Long,

    var isSend: Boolean,
    var isDelete: Boolean,

    var createdAt: String,

    var updatedAt: String
)
