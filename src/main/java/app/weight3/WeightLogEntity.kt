/*
 * Holds one weight log entry: the weight, string timestamps, a Long date and a send flag.
 */
package app.weight3

data class WeightLogEntity(
    var id: String,
    var weight: Float,
    var createdAt: String,
    var updatedAt: String,
    var date: Long,
    var isSend: Boolean

)
