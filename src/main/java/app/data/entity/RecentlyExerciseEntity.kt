/*
 * Holds an exercise's id, name, met value, timestamps and date.
 */
package app.data.entity

data class RecentlyExerciseEntity(
    var id: String,

    var name: String,

    var met: Float,

    var createdAt: String,

    var updatedAt: String,
    var date: Long
)
